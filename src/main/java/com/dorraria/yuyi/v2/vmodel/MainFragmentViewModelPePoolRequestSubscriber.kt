/*
 * Handles the pePoolRequest reply in the same way as the other order-pool subscriber. Items are
 * written to mainList with flag true. Authentication failures go to baseViewModel, other failures
 * toast msg, and network errors toast a fixed text and log. Loading is cleared in onEnd.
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

/**
 * Description：pePoolRequest 的网络返回
 */
internal class MainFragmentViewModelPePoolRequestSubscriber(private val baseViewModel: BaseViewModel, private val viewModel: MainFragmentViewModel) : HttpResponseSubscriber<List<MultiMainBeanItem>>() {

    override fun onSuccess(data: List<MultiMainBeanItem>?) {
        // A null list is ignored, so mainList keeps its previous value.
        data?.let {
            viewModel.mainList.value = MultiMainBean(data, true)
        }
    }

    override fun onError(errorMsg: String?) {
        ToastUtil.showMessage("网络不可用，请稍后重试！")
        LogUtils.e("errorMsg=" + errorMsg)
    }

    override fun onFailed(baseResponse: BaseResponse<*>) {
        //result 是否为 ResponseCode 中定义的码
        val isSystemCode = ResponseCode::class.java.fields.any { it.get(ResponseCode) == baseResponse.result }
        // Both non-authentication paths toast the same way. Only 10011 or 403 that are also
        // ResponseCode values skip the toast.
        if (isSystemCode) {
            if (baseResponse.result == 10011 || baseResponse.result == 403) { //鉴权失败
                baseViewModel.authenticationFailed(baseResponse.result ?: baseResponse.code!!)
            } else {
                //无 result 时 code 不能为空
                baseResponse.result ?: baseResponse.code!!
                ToastUtil.showMessage(baseResponse.msg ?: "")
            }
        } else {
            //无 result 时 code 不能为空
            baseResponse.result ?: baseResponse.code!!
            // A null msg toasts an empty string.
            ToastUtil.showMessage(baseResponse.msg ?: "")
        }
    }

    override fun onEnd() {
        super.onEnd()
        // This pairs with the acceptor that turns loading on when the request is subscribed.
        baseViewModel.modelLoading(false)
    }
}
