/*
 * Handles the queryOperationOrders reply. A non-empty string list is stored in
 * viewModel.operationOrders. Authentication failures, meaning ResponseCode values 10011 or 403, go
 * to baseViewModel, and other failures toast the server msg. Network errors show a fixed toast.
 */
package com.dorraria.yuyi.v2.vmodel

import com.dorraria.appframework2.bean.BaseResponse
import com.dorraria.appframework2.http.HttpResponseSubscriber
import com.dorraria.appframework2.model.ResponseCode
import com.dorraria.appframework2.utils.ToastUtil
import com.dorraria.appframework2.viewmodel.BaseViewModel

internal class MainFragmentViewModelQueryOperationOrdersSubscriber(private val baseViewModel: BaseViewModel, private val viewModel: MainFragmentViewModel) : HttpResponseSubscriber<List<String>>() {

    override fun onSuccess(data: List<String>?) {
        data?.let {
            // A null or empty list leaves operationOrders unchanged, so observers keep the last
            // value.
            if (it.isNotEmpty()) {
                viewModel.operationOrders.value = it
            }
        }
    }

    override fun onFailed(baseResponse: BaseResponse<*>) {
        //result 是否为 ResponseCode 中定义的码
        val isSystemCode = ResponseCode::class.java.fields.any { it.get(ResponseCode) == baseResponse.result }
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
            ToastUtil.showMessage(baseResponse.msg ?: "")
        }
    }

    override fun onError(errorMsg: String?) {
        // Unlike the order-pool subscribers, the error message is not logged, and without an onEnd
        // override loading is not cleared.
        ToastUtil.showMessage("网络不可用，请稍后重试！")
    }

}
