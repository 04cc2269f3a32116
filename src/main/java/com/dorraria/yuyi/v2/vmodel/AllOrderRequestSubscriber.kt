/*
 * Delivers the all-orders list to mainViewModel.mainList and reports failures to the user. A
 * successful list is wrapped in MultiMainBean with the flag true, and a null list publishes
 * nothing. For a failed response, listed codes 10011 and 403 go to authenticationFailed and any
 * other result toasts the server message. A network error toasts a fixed message and logs
 * errorMsg. onEnd clears the loading state that AllOrderRequestConsumer set at subscription.
 */
package com.dorraria.yuyi.v2.vmodel

import com.dorraria.appframework2.bean.BaseResponse
import com.dorraria.appframework2.http.HttpResponseSubscriber
import com.dorraria.appframework2.model.ResponseCode
import com.dorraria.appframework2.utils.LogUtils
import com.dorraria.appframework2.utils.ToastUtil
import com.dorraria.appframework2.viewmodel.BaseViewModel
import com.dorraria.yuyi.v2.bean.MultiMainBean
import com.dorraria.yuyi.v2.bean.MultiMainBeanItem

class AllOrderRequestSubscriber(
    private val baseModel: BaseViewModel,
    private val mainViewModel: MainFragmentViewModel
) : HttpResponseSubscriber<List<MultiMainBeanItem>>(){

    override fun onSuccess(data: List<MultiMainBeanItem>?) {
        val list = data
        // An empty but non-null list is still published with true, whereas the loading subscribers
        // publish an empty list with false.
        if (list != null) {
            //发布数据
            //是更新全部列表数据标记
            val multiMainBean = MultiMainBean(list, true)
            mainViewModel.mainList.value = multiMainBean
        }
    }

    override fun onFailed(baseResponse: BaseResponse<*>) {
        //自定义错误为10011或者403，认证失败处理
        val fields = ResponseCode::class.java.fields
        var isFind = false
        for (f in fields) {
            // This is the same reflective lookup as in the loading subscribers: a match against
            // any ResponseCode field value marks the code as known.
            if (f[ResponseCode] == baseResponse.result) {
                isFind = true
                break
            }
        }
        // Example: result 403 found on ResponseCode calls authenticationFailed(403) with no toast,
        // while an unlisted 403 only toasts msg, or an empty string when msg is null.
        if (isFind){
            //找到自定义状态码
            if (baseResponse.result == 10011 || baseResponse.result == 403) {
                //认证失败
                baseModel.authenticationFailed(baseResponse.result ?: baseResponse.code!!)
            } else {
                //取出状态码
                baseResponse.result ?: baseResponse.code!!
                //展示错误信息
                ToastUtil.showMessage(
                    baseResponse.msg ?: ""
                )
            }
        }else{
            //找不到自定义状态码
            //取出状态码
            baseResponse.result ?: baseResponse.code!!
            //展示错误信息
            ToastUtil.showMessage(
                baseResponse.msg ?: ""
            )
        }
    }

    override fun onError(errorMsg: String?) {
        // A network error has no server message, so a fixed network-unavailable text is shown
        // instead.
        ToastUtil.showMessage("网络不可用，请稍后重试！")
        LogUtils.e("errorMsg=$errorMsg")
    }

    override fun onEnd() {
        super.onEnd()
        // super.onEnd() runs first, then the loading box is turned off.
        baseModel.modelLoading(false)
    }
}
