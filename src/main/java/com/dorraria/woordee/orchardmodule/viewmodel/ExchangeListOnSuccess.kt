/*
 * Routes an exchange-list response into the view model: success data goes to the exchange result,
 * otherwise the message goes to shared tips.
 */
package com.dorraria.woordee.orchardmodule.viewmodel

import com.dorraria.woordee.orchardmodule.data.CommonResponse
import com.dorraria.woordee.orchardmodule.data.ExchangeAward

internal class ExchangeListOnSuccess(private val model: OrchardHomeViewModel) :
    (CommonResponse<ExchangeAward>) -> Unit {

    override fun invoke(it: CommonResponse<ExchangeAward>) {
        if (it.isSuccess()) {
            // Null data on success leaves state unchanged.
            it.data?.let { data -> model._exchangeResult.value = data }
        } else {
            model._respondTips.value = it.msg
        }
    }
}
