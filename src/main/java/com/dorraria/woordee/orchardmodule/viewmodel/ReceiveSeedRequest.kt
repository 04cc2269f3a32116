/*
 * Wraps the seed claim as a suspend function object that passes productId, which may be null, to
 * mService.receiveSeed and returns the response unchanged.
 */
package com.dorraria.woordee.orchardmodule.viewmodel

import com.dorraria.woordee.orchardmodule.data.CommonResponse
import com.dorraria.woordee.orchardmodule.data.OrchardHomeInfo

class ReceiveSeedRequest(
    private val viewModel: OrchardHomeViewModel,
    private val productId: String?
) : suspend () -> CommonResponse<OrchardHomeInfo> {
    override suspend fun invoke(): CommonResponse<OrchardHomeInfo> {
        return viewModel.mService.receiveSeed(productId)
    }
}
