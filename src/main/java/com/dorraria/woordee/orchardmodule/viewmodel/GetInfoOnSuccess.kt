/*
 * Routes an orchard-info response into the view model: success data goes to the home-info result,
 * otherwise the message goes to shared tips.
 */
package com.dorraria.woordee.orchardmodule.viewmodel

import com.dorraria.woordee.orchardmodule.data.CommonResponse
import com.dorraria.woordee.orchardmodule.data.OrchardHomeInfo

internal class GetInfoOnSuccess(private val model: OrchardHomeViewModel) : (CommonResponse<OrchardHomeInfo>) -> Unit {

    override fun invoke(it: CommonResponse<OrchardHomeInfo>) {
        if (it.isSuccess()) {
            // Null data on success leaves state unchanged.
            it.data?.let { data -> model._orchardHomeInfoResult.value = data }
        } else {
            model._respondTips.value = it.msg
        }
    }
}
