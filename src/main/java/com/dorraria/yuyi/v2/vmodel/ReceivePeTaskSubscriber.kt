/*
 * Handles the response of receiving a PE task for taskId. A non-null ResultCodeMsg is tagged with
 * taskId and posted to mainViewModel.peCodeMsg. Server failures with a declared ResponseCode of
 * 10011 or 403 go to authenticationFailed, and any other failure toasts the server message.
 * Network errors show a fixed toast and log. onEnd clears baseViewModel's loading state.
 */
package com.dorraria.yuyi.v2.vmodel

import com.dorraria.appframework2.bean.BaseResponse
import com.dorraria.appframework2.http.HttpResponseSubscriber
import com.dorraria.appframework2.model.ResponseCode
import com.dorraria.appframework2.utils.LogUtils
import com.dorraria.appframework2.utils.ToastUtil
import com.dorraria.appframework2.viewmodel.BaseViewModel
import com.dorraria.yuyi.im.http.bean.ResultCodeMsg

class ReceivePeTaskSubscriber(
    private var baseViewModel: BaseViewModel,
    private var taskId: String,
    private var mainViewModel: MainFragmentViewModel
) : HttpResponseSubscriber<ResultCodeMsg>() {

    override fun onSuccess(t: ResultCodeMsg?) {
        var resultCodeMsg = t as ResultCodeMsg?
        if (resultCodeMsg != null){
            // taskId replaces the body's own value before posting; when t is null nothing is
            // posted.
            resultCodeMsg.taskId = taskId
            mainViewModel.peCodeMsg.value = resultCodeMsg
        }
    }

    override fun onError(errorMsg: String?) {
            ToastUtil.showMessage("网络不可用，请稍后重试！");
            LogUtils.e("errorMsg=" + errorMsg);
    }

    override fun onEnd() {
        super.onEnd()
        baseViewModel.modelLoading(false)
    }

    override fun onFailed(baseResponse: BaseResponse<*>) {
        // Is the result one of the codes declared in ResponseCode?
        val fields = ResponseCode::class.java.fields
        var typeCode: Boolean = false;
        for (code in fields){
            // Compares every public ResponseCode field value with result, so a null result never
            // matches a non-null field.
            if (code.get(ResponseCode.Companion) == baseResponse.result){
                typeCode = true
                break
            }
        }
         if (typeCode){
             // 10011 and 403 trigger this call only if they are among ResponseCode's fields.
             if (baseResponse.result == 10011 || baseResponse.result == 403){
                 baseViewModel.authenticationFailed(baseResponse.result ?: baseResponse.code!!)
                 return
             }
             baseResponse.result ?: baseResponse.code!!
             var msg = baseResponse.msg
             // Empty or null messages become "" so showMessage always gets a non-null string.
             if (msg.isNullOrEmpty()){
                 msg = ""
             }
             ToastUtil.showMessage(msg)
             return
         }
        baseResponse.result ?: baseResponse.code!!
        // Codes not declared in ResponseCode get the same toast without the authentication check.
        var msg = baseResponse.msg
        if (msg.isNullOrEmpty()){
            msg = ""
        }
        ToastUtil.showMessage(msg)

    }

}
