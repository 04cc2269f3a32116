/*
 * Applies an account-initialisation response: on success with non-null data it sets
 * _initAccountResult, and on failure it sets _respondTips to the response msg.
 */
package com.dorraria.woordee.orchardmodule.viewmodel

import com.dorraria.woordee.orchardmodule.data.CommonResponse
import com.dorraria.woordee.orchardmodule.data.OrchardHomeInfo

class InitAccountSuccess(private val viewModel: OrchardHomeViewModel) : (CommonResponse<OrchardHomeInfo>) -> Unit {
    override fun invoke(it: CommonResponse<OrchardHomeInfo>) {
        if (it.isSuccess()) {
            it.data?.let { data ->
                viewModel._initAccountResult.value = data
            }
        } else {
            viewModel._respondTips.value = it.msg
        }
    }
}
