/*
 * Wraps the water claim for one receiveWaterId as a suspend function object that calls
 * mService.reviceWater and returns the response unchanged.
 */
package com.dorraria.woordee.orchardmodule.viewmodel

import com.dorraria.woordee.orchardmodule.data.CommonResponse
import com.dorraria.woordee.orchardmodule.data.OrchardHomeInfo

class ReceiveWaterRequest(
    private val viewModel: OrchardHomeViewModel,
    private val receiveWaterId: String
) : suspend () -> CommonResponse<OrchardHomeInfo> {
    override suspend fun invoke(): CommonResponse<OrchardHomeInfo> {
        return viewModel.mService.reviceWater(receiveWaterId)
    }
}
