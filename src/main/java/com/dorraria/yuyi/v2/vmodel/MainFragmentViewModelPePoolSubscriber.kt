/*
 * Checks pePool and decides whether to fetch the list. A non-empty Ability list calls
 * viewModel.pePoolRequest with taskType and loading. A null or empty list publishes an empty
 * MultiMainBean with flag false. Non-authentication failures and network errors still call
 * pePoolRequest, each with its own task type and loading flag, so only an authentication failure
 * ends the chain. There is no onEnd override, so this subscriber never resets loading itself.
 */
package com.dorraria.yuyi.v2.vmodel

import com.dorraria.appframework2.bean.BaseResponse
import com.dorraria.appframework2.http.HttpResponseSubscriber
import com.dorraria.appframework2.model.ResponseCode
import com.dorraria.appframework2.viewmodel.BaseViewModel
import com.dorraria.yuyi.v2.bean.MultiMainBean
import com.dorraria.yuyi.v2.bean.Ability

/**
 * Description：pePool 的网络返回，有数据时再请求 pePoolRequest
 */
internal class MainFragmentViewModelPePoolSubscriber(private val baseViewModel: BaseViewModel,
                                                     private val viewModel: MainFragmentViewModel,
                                                     private val taskType: Int,
                                                     private val loading: Boolean,
                                                     private val errorTaskType: Int,
                                                     private val errorLoading: Boolean,
                                                     private val failedTaskType: Int,
                                                     private val failedLoading: Boolean) : HttpResponseSubscriber<List<Ability>>() {

    override fun onSuccess(data: List<Ability>?) {
        // isNullOrEmpty sends null and an empty list down the same empty branch.
        if (!data.isNullOrEmpty()) {//有数据
            viewModel.pePoolRequest(taskType, loading)
        } else {//无数据
            viewModel.mainList.value = MultiMainBean(emptyList(), false)
        }
    }

    override fun onFailed(baseResponse: BaseResponse<*>) {
        //result 是否为 ResponseCode 中定义的码
        val isSystemCode = ResponseCode::class.java.fields.any { it.get(ResponseCode) == baseResponse.result }
        if (isSystemCode) {
            if (baseResponse.result == 10011 || baseResponse.result == 403) { //鉴权失败
                // No pePoolRequest follows an authentication failure.
                baseViewModel.authenticationFailed(baseResponse.result ?: baseResponse.code!!)
            } else {
                //无 result 时 code 不能为空
                baseResponse.result ?: baseResponse.code!!
                viewModel.pePoolRequest(failedTaskType, failedLoading)
            }
        } else {
            //无 result 时 code 不能为空
            baseResponse.result ?: baseResponse.code!!
            viewModel.pePoolRequest(failedTaskType, failedLoading)
        }
    }

    override fun onError(errorMsg: String?) {
        // Network errors use the errorTaskType and errorLoading pair, which is kept apart from the
        // failed pair.
        viewModel.pePoolRequest(errorTaskType, errorLoading)
    }

}
