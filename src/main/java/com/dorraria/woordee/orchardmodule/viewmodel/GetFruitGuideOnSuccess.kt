/*
 * Routes a guide response: success data goes to the guide result, null data is ignored, otherwise
 * the message goes to shared tips.
 */
package com.dorraria.woordee.orchardmodule.viewmodel

import com.dorraria.woordee.orchardmodule.data.CommonResponse

internal class GetFruitGuideOnSuccess(
    private val model: OrchardHomeViewModel
) : (CommonResponse<String>) -> Unit {

    override fun invoke(it: CommonResponse<String>) {
        if (it.isSuccess()) {
            it.data?.let { data -> model._guideResult.value = data }
        } else {
            model._respondTips.value = it.msg
        }
    }
}
