/*
 * Checks queryEntryListMain and then chains to viewModel.entryListMainRequest. A non-empty list
 * uses loading. A null or empty list publishes an empty MultiMainBean with flag false and makes no
 * further request. Non-authentication failures use failedLoading, and network errors use
 * errorLoading. An authentication failure goes only to baseViewModel. No onEnd override exists, so
 * loading is not cleared here.
 */
package com.dorraria.yuyi.v2.vmodel

import com.dorraria.appframework2.bean.BaseResponse
import com.dorraria.appframework2.http.HttpResponseSubscriber
import com.dorraria.appframework2.model.ResponseCode
import com.dorraria.appframework2.viewmodel.BaseViewModel
import com.dorraria.yuyi.v2.bean.MultiMainBean
import com.dorraria.yuyi.v2.bean.Ability

/**
 * Description：queryEntryListMain 的网络返回，有数据时再请求 entryListMainRequest
 */
internal class MainFragmentViewModelQueryEntryListMainSubscriber(private val baseViewModel: BaseViewModel,
                                                                 private val viewModel: MainFragmentViewModel,
                                                                 private val loading: Boolean,
                                                                 private val errorLoading: Boolean,
                                                                 private val failedLoading: Boolean) : HttpResponseSubscriber<List<Ability>>() {

    override fun onSuccess(data: List<Ability>?) {
        // Both null and an empty list count as no data.
        if (!data.isNullOrEmpty()) {
            viewModel.entryListMainRequest(loading)
        } else {
            viewModel.mainList.value = MultiMainBean(emptyList(), false)
        }
    }

    override fun onFailed(baseResponse: BaseResponse<*>) {
        //result 是否为 ResponseCode 中定义的码
        val isSystemCode = ResponseCode::class.java.fields.any { it.get(ResponseCode) == baseResponse.result }
        if (isSystemCode) {
            if (baseResponse.result == 10011 || baseResponse.result == 403) { //鉴权失败
                // This is the only failure path that skips entryListMainRequest.
                baseViewModel.authenticationFailed(baseResponse.result ?: baseResponse.code!!)
            } else {
                //无 result 时 code 不能为空
                baseResponse.result ?: baseResponse.code!!
                // The inner and outer else branches behave the same, since both retry with
                // failedLoading.
                viewModel.entryListMainRequest(failedLoading)
            }
        } else {
            //无 result 时 code 不能为空
            baseResponse.result ?: baseResponse.code!!
            viewModel.entryListMainRequest(failedLoading)
        }
    }


    override fun onError(errorMsg: String?) {
        // The error message is neither shown nor logged here, only the follow-up request is made.
        viewModel.entryListMainRequest(errorLoading)
    }

}
