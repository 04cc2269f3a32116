/*
 * Wraps account initialisation as a suspend function object that passes categoryId, which may be
 * null, to mService.initAccount as given and returns the response unchanged.
 */
package com.dorraria.woordee.orchardmodule.viewmodel

import com.dorraria.woordee.orchardmodule.data.CommonResponse
import com.dorraria.woordee.orchardmodule.data.OrchardHomeInfo

class InitAccountRequest(
    private val viewModel: OrchardHomeViewModel,
    private val categoryId: String?
) : suspend () -> CommonResponse<OrchardHomeInfo> {
    override suspend fun invoke(): CommonResponse<OrchardHomeInfo> {
        return viewModel.mService.initAccount(categoryId)
    }
}
