/*
 * Handles the certificate-type reply. A success publishes the nested map into
 * CertTypeSelectModel.certificateType. A network error shows a fixed toast and logs the message. A
 * server failure either reports an authentication failure or toasts the server text. onEnd clears
 * the loading state that CerTypeLoadingConsumer switched on.
 */
package com.dorraria.yuyi.v2.vmodel

import com.dorraria.appframework2.bean.BaseResponse
import com.dorraria.appframework2.http.HttpResponseSubscriber
import com.dorraria.appframework2.model.ResponseCode
import com.dorraria.appframework2.utils.LogUtils
import com.dorraria.appframework2.utils.ToastUtil
import com.dorraria.appframework2.viewmodel.BaseViewModel

class CerTypeResponseSubscriber(private val baseModel: BaseViewModel, private val certTypeSelectModel:CertTypeSelectModel) : HttpResponseSubscriber<Map<String, Map<String, ArrayList<String>>>>() {

    override fun onSuccess(t: Map<String, Map<String, ArrayList<String>>>?) {
        certTypeSelectModel.certificateType.value = t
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
        // authenticationFailed is reached only when result equals the value of some public
        // ResponseCode field, read by reflection, and is also 10011 or 403. Every other failure
        // toasts msg, or an empty string when msg is null.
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
