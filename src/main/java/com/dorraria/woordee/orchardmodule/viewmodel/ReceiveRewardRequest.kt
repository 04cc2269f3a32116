/*
 * Wraps the reward claim for one taskId as a suspend function object that calls
 * mService.receiveReward and returns the response unchanged.
 */
package com.dorraria.woordee.orchardmodule.viewmodel

import com.dorraria.woordee.orchardmodule.data.CommonResponse
import com.dorraria.woordee.orchardmodule.data.ReceiveReward

class ReceiveRewardRequest(
    private val viewModel: OrchardHomeViewModel,
    private val taskId: String
) : suspend () -> CommonResponse<ReceiveReward> {
    override suspend fun invoke(): CommonResponse<ReceiveReward> {
        return viewModel.mService.receiveReward(taskId)
    }
}
