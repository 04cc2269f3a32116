/*
 * Applies a water-claim response to the home info, but only when the clickTime captured with this
 * handler still equals the view model's currentClickTime. Each click builds its own handler with
 * its own clickTime. The success and error paths are both skipped for a stale click, so no tip is
 * shown either.
 */
package com.dorraria.woordee.orchardmodule.viewmodel

import com.dorraria.woordee.orchardmodule.data.CommonResponse
import com.dorraria.woordee.orchardmodule.data.OrchardHomeInfo

class ReceiveWaterSuccess(
    private val viewModel: OrchardHomeViewModel,
    private val clickTime: Long,
    private val needRefresh: Boolean
) : (CommonResponse<OrchardHomeInfo>) -> Unit {
    override fun invoke(it: CommonResponse<OrchardHomeInfo>) {
        // Only the response to the latest click is applied
        if (viewModel.currentClickTime == clickTime) {
            if (it.isSuccess()) {
                it.data?.let { data ->
                    viewModel._orchardHomeInfoResult.value = data
                    // The follow-up call runs only when needRefresh is set and the response
                    // succeeded with non-null data.
                    if (needRefresh) {
                        // Passes the fixed argument 5 after the home info has been replaced.
                        viewModel.unclaimedWater(5)
                    }
                }
            } else {
                viewModel._respondTips.value = it.msg
            }
        }
    }
}
