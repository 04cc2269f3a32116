/*
 * Handles the outcome of a request to receive a custom order for one task number. On success it
 * posts taskNo to mainViewModel.receiveOrder. On a server-side failure it either reports an
 * authentication failure or posts the numeric code to receiveOrderFailed and shows the server
 * message. On a transport error it shows a fixed network-unavailable toast and logs the error.
 * onEnd switches baseViewModel's loading state off.
 */
package com.dorraria.yuyi.v2.vmodel

import com.dorraria.appframework2.bean.BaseResponse
import com.dorraria.appframework2.http.HttpResponseSubscriber
import com.dorraria.appframework2.model.ResponseCode
import com.dorraria.appframework2.utils.LogUtils
import com.dorraria.appframework2.utils.ToastUtil
import com.dorraria.appframework2.viewmodel.BaseViewModel

class ReceiveCustomOrderSubscriber(private var baseViewModel: BaseViewModel,
                                   private var mainViewModel: MainFragmentViewModel,
                                   private var taskNo: String
) : HttpResponseSubscriber<Any?>() {
    override fun onSuccess(t: Any?) {
        // The response body is ignored, so taskNo is posted even when t is null.
        mainViewModel.receiveOrder.value = taskNo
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
            // Each public field of ResponseCode is read by reflection and compared with result by
            // equality, so a null result matches no non-null field.
            if (code.get(ResponseCode.Companion) == baseResponse.result){
                typeCode = true
                break
            }
        }
         if (typeCode){
             // Only codes found among ResponseCode's fields reach this check, so 10011 or 403
             // missing from that set fall through to the generic path below.
             if (baseResponse.result == 10011 || baseResponse.result == 403){
                 baseViewModel.authenticationFailed(baseResponse.result ?: baseResponse.code!!)
                 return
             }
             // Falls back to code when result is null, and the !! throws if both are null. For
             // example, result null and code 500 posts 500.
             val code : Int = baseResponse.result ?: baseResponse.code!!
             var msg = baseResponse.msg
             if (msg.isNullOrEmpty()){
                 msg = ""
             }
             mainViewModel.receiveOrderFailed.value = code
             ToastUtil.showMessage(msg)
             return
         }
        // Codes not declared in ResponseCode get the same post and toast but skip the
        // authentication check.
        val code : Int = baseResponse.result ?: baseResponse.code!!
        var msg = baseResponse.msg
        if (msg.isNullOrEmpty()){
            msg = ""
        }
        mainViewModel.receiveOrderFailed.value = code
        ToastUtil.showMessage(msg)

    }

}
