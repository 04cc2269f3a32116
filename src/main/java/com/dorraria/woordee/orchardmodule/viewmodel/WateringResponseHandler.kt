/*
 * Routes a watering response into OrchardHomeViewModel. On success, non-null data is published to
 * _wateringResult; otherwise the response's msg goes to _respondTips.
 */
package com.dorraria.woordee.orchardmodule.viewmodel

import com.dorraria.woordee.orchardmodule.data.CommonResponse
import com.dorraria.woordee.orchardmodule.data.WateringModel

/**
 * 浇水响应处理
 */
internal class WateringResponseHandler(val model: OrchardHomeViewModel) :
    Function1<CommonResponse<WateringModel>, Unit> {
    override fun invoke(it: CommonResponse<WateringModel>) {
        if (it.isSuccess()) {
            // A successful response whose data is null changes neither value.
            it.data?.let { data -> model._wateringResult.value = data }
        } else {
            model._respondTips.value = it.msg
        }
    }
}
