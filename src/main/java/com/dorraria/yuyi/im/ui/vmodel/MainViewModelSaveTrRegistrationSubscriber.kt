/*
 * Handles the saveTrRegistration response without showing anything to the user. On success the
 * ResultCodeMsg is not used, and errors are only logged. A failure calls authenticationFailed only
 * when its result is 10011 or 403 and matches a ResponseCode field. onEnd turns off the loading
 * shown at subscription.
 */
package com.dorraria.yuyi.im.ui.vmodel

import com.dorraria.appframework2.bean.BaseResponse
import com.dorraria.appframework2.http.HttpResponseSubscriber
import com.dorraria.appframework2.model.ResponseCode
import com.dorraria.appframework2.utils.LogUtils
import com.dorraria.appframework2.viewmodel.BaseViewModel
import com.dorraria.yuyi.im.http.bean.ResultCodeMsg

internal class MainViewModelSaveTrRegistrationSubscriber(private val model: BaseViewModel) :
    HttpResponseSubscriber<ResultCodeMsg>() {
    override fun onSuccess(t: ResultCodeMsg?) {
        t as ResultCodeMsg?
    }

    override fun onEnd() {
        super.onEnd()
        model.modelLoading(false)
    }

    /**
     * Unlike the version subscriber, no toast is shown, so network errors appear only in the log.
     */
    override fun onError(errorMsg: String?) {
        LogUtils.e("errorMsg=$errorMsg")
    }

    /**
     * Uses the same reflective ResponseCode check as the version subscriber, but no toast is shown
     * for other codes.
     */
    override fun onFailed(baseResponse: BaseResponse<*>) {
        val isMatch =
            ResponseCode::class.java.fields.any { it.get(ResponseCode) == baseResponse.result }

        if (isMatch) {
            when (baseResponse.result) {
                10011, 403 -> {
                    model.authenticationFailed(baseResponse.result ?: baseResponse.code!!)
                }
                else -> {
                    baseResponse.result ?: baseResponse.code!!
                    baseResponse.msg
                }
            }
        } else {
            baseResponse.result ?: baseResponse.code!!
            baseResponse.msg
        }
    }
}
