/*
 * Applies a reward-claim response: on success with non-null data it sets _receiveRewardResult, and
 * on failure it shows the response msg through _respondTips.
 */
package com.dorraria.woordee.orchardmodule.viewmodel

import com.dorraria.woordee.orchardmodule.data.CommonResponse
import com.dorraria.woordee.orchardmodule.data.ReceiveReward

class ReceiveRewardSuccess(private val viewModel: OrchardHomeViewModel) :
    (CommonResponse<ReceiveReward>) -> Unit {
    override fun invoke(it: CommonResponse<ReceiveReward>) {
        if (it.isSuccess()) {
            it.data?.let { data ->
                viewModel._receiveRewardResult.value = data
            }
        } else {
            viewModel._respondTips.value = it.msg
        }
    }
}
