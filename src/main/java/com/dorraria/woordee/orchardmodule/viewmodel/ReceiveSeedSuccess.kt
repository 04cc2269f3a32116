/*
 * Applies a seed-claim response, whose payload is the same OrchardHomeInfo type as the home
 * screen's, so one successful result feeds two observable values.
 */
package com.dorraria.woordee.orchardmodule.viewmodel

import com.dorraria.woordee.orchardmodule.data.CommonResponse
import com.dorraria.woordee.orchardmodule.data.OrchardHomeInfo

class ReceiveSeedSuccess(private val viewModel: OrchardHomeViewModel) :
    (CommonResponse<OrchardHomeInfo>) -> Unit {
    override fun invoke(it: CommonResponse<OrchardHomeInfo>) {
        if (it.isSuccess()) {
            it.data?.let { data ->
                viewModel._receiveSeedResult.value = data
                // The same object also replaces the home info, so observers of
                // _orchardHomeInfoResult see the state after the seed claim without a separate
                // fetch.
                viewModel._orchardHomeInfoResult.value = data
            }
        } else {
            viewModel._respondTips.value = it.msg
        }
    }
}
