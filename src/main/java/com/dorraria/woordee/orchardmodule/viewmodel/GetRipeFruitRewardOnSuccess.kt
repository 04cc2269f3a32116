/*
 * Routes a ripe-fruit reward response into the view model: success data goes to the reward result,
 * otherwise the message goes to shared tips.
 */
package com.dorraria.woordee.orchardmodule.viewmodel

import com.dorraria.woordee.orchardmodule.data.CommonResponse
import com.dorraria.woordee.orchardmodule.data.Record

internal class GetRipeFruitRewardOnSuccess(
    private val model: OrchardHomeViewModel
) : (CommonResponse<Record>) -> Unit {

    override fun invoke(it: CommonResponse<Record>) {
        if (it.isSuccess()) {
            // Null data on success leaves state unchanged.
            it.data?.let { data -> model._ripeFruitRewardResult.value = data }
        } else {
            model._respondTips.value = it.msg
        }
    }
}
