/*
 * Handles the outcome of a save-project-info call. A success stores the response body in
 * saveProjectExpInfo, and a network error toasts and logs. A failed response goes to
 * authentication handling or shows the server message. onEnd clears the loading set by
 * SaveProjectInfoLoadingConsumer.
 */
package com.dorraria.yuyi.v2.vmodel

import com.dorraria.appframework2.bean.BaseResponse
import com.dorraria.appframework2.http.HttpResponseSubscriber
import com.dorraria.appframework2.model.ResponseCode
import com.dorraria.appframework2.utils.LogUtils
import com.dorraria.appframework2.utils.ToastUtil
import com.dorraria.appframework2.viewmodel.BaseViewModel

class SaveProjectInfoSubscriber(private val baseModel: BaseViewModel, private val viewModel: PersonProduceViewModel) : HttpResponseSubscriber<Any>() {
    override fun onError(errorMsg: String?) {
        ToastUtil.showMessage("网络不可用，请稍后重试！")
        LogUtils.e("errorMsg=${errorMsg}")
    }

    override fun onSuccess(t: Any?) {
        viewModel.saveProjectExpInfo.value = t
    }

    override fun onFailed(baseResponse: BaseResponse<*>) {
        var isHanderError = false
        // Flags the response as handled when some public ResponseCode field, read by reflection,
        // equals result; scanning stops at the first match.
        ResponseCode::class.java.fields.apply {
            forEach {
                if (it.get(ResponseCode.Companion) == baseResponse.result) {
                    isHanderError = true
                    return@apply
                }
            }
        }
        val errorCode = baseResponse.result ?: baseResponse.code!!
        if (isHanderError) {
            if (baseResponse.result == 10011 || baseResponse.result == 403) {
                //认证失败
                baseModel.authenticationFailed(errorCode)
            } else {
                ToastUtil.showMessage(baseResponse.msg ?: "")
            }
        } else {
            ToastUtil.showMessage(baseResponse.msg ?: "")
        }
    }

    /**
     * super.onEnd runs first, then loading is switched off, undoing the modelLoading(true) made at
     * subscription.
     */
    override fun onEnd() {
        super.onEnd()
        baseModel.modelLoading(false)
    }
}
