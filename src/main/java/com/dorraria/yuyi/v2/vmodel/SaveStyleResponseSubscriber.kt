/*
 * Finishes the upload chain by publishing the save-style reply into CertTypeSelectModel.saveStyle.
 * Network errors toast a fixed message and log it, server failures are sorted by result code, and
 * onEnd resets loading.
 */
package com.dorraria.yuyi.v2.vmodel

import com.dorraria.appframework2.bean.BaseResponse
import com.dorraria.appframework2.http.HttpResponseSubscriber
import com.dorraria.appframework2.model.ResponseCode
import com.dorraria.appframework2.utils.LogUtils
import com.dorraria.appframework2.utils.ToastUtil
import com.dorraria.appframework2.viewmodel.BaseViewModel

/**
 *
 * @param certTypeSelectModel 证件类型选择的模型
 */
class SaveStyleResponseSubscriber(private val baseModel: BaseViewModel,private val certTypeSelectModel:CertTypeSelectModel) : HttpResponseSubscriber<Any>() {

    override fun onSuccess(t: Any?){
        // The reply is published unchanged, null included, so observers are notified of every
        // successful save.
        certTypeSelectModel.saveStyle.value = t
    }

    override fun onError(errorMsg: String?) {
        ToastUtil.showMessage("网络不可用，请稍后重试！")
        LogUtils.e("errorMsg=$errorMsg")
    }

    /**
     * 返回失败处理, 失败的类型
     *
     * @param baseResponse
     */
    override fun onFailed(baseResponse: BaseResponse<*>) {
        // authenticationFailed is called only for a result that is both a public ResponseCode
        // field value and 10011 or 403. Every other failure toasts msg, or an empty string when
        // msg is null.
        if (ResponseCode::class.java.fields.any { it.get(ResponseCode.Companion) == baseResponse.result }) {
            if (baseResponse.result == 10011 || baseResponse.result == 403) {
                baseModel.authenticationFailed(baseResponse.result?:baseResponse.code!!)
            } else {
                val key = baseResponse.result?:baseResponse.code!!
                ToastUtil.showMessage(baseResponse.msg?:"")
            }
        } else {
            val key = baseResponse.result?:baseResponse.code!!
            ToastUtil.showMessage(baseResponse.msg?:"")
        }
    }

    override fun onEnd() {
        super.onEnd()
        baseModel.modelLoading(false)
    }
}
