/*
 * Handles a request that returns a list of Ability items and decides whether the all-orders list
 * should be loaded next. A non-empty list, a failed response that is not an authentication
 * failure, and a network error all end in mainViewModel.getAllOrderRequest(). A null or empty list
 * publishes an empty MultiMainBean with the flag false and requests nothing. Results 10011 and 403
 * go to baseModel.authenticationFailed only when they also match a value declared on ResponseCode.
 */
package com.dorraria.yuyi.v2.vmodel

import com.dorraria.appframework2.bean.BaseResponse
import com.dorraria.appframework2.http.HttpResponseSubscriber
import com.dorraria.appframework2.model.ResponseCode
import com.dorraria.appframework2.viewmodel.BaseViewModel
import com.dorraria.yuyi.v2.bean.MultiMainBean
import com.dorraria.yuyi.v2.bean.Ability

class AllOrderLoadingSubscriber(
    private val baseModel: BaseViewModel,
    private val mainViewModel: MainFragmentViewModel,
    loadingOnError: MainFragmentViewModel,
    loadingOnFailed: MainFragmentViewModel) : HttpResponseSubscriber<List<Ability>>(){

    override fun onSuccess(data: List<Ability>?) {
        // The cast only widens the element type, and null and empty take the same branch.
        val list = data as List<*>?
        if(list != null && list.isNotEmpty()){
            //请求全部列表接口
            mainViewModel.getAllOrderRequest()
        }else{
            //显示暂无订单
            mainViewModel.mainList.value = MultiMainBean(emptyList(), false)
        }
    }

    override fun onFailed(baseResponse: BaseResponse<*>) {
        //自定义错误为10011或者403，认证失败处理
        val fields = ResponseCode::class.java.fields
        var isFind = false
        for (f in fields) {
            // f[ResponseCode] reads each public field of the ResponseCode object through
            // reflection and compares its value with result; the first match sets isFind and stops
            // the loop.
            if (f[ResponseCode] == baseResponse.result) {
                isFind = true
                break
            }
        }
        // Example: a result of 500 that matches no ResponseCode value leaves isFind false and
        // still calls getAllOrderRequest(), as does a listed code other than 10011 or 403.
        if (isFind){
            //找到自定义状态码
            if (baseResponse.result == 10011 || baseResponse.result == 403) {
                //认证失败
                baseModel.authenticationFailed(baseResponse.result ?: baseResponse.code!!)
            } else {
                //取出状态码和错误信息，但不展示
                baseResponse.result ?: baseResponse.code!!
                baseResponse.msg
                //不展示错误信息，直接请求全部列表接口
                mainViewModel.getAllOrderRequest()
            }
        }else{
            //找不到自定义状态码
            //取出状态码和错误信息，但不展示
            baseResponse.result ?: baseResponse.code!!
            baseResponse.msg
            //不展示错误信息，直接请求全部列表接口
            mainViewModel.getAllOrderRequest()
        }
    }

    /**
     * A transport error has no response body, so errorMsg is not shown and the list is requested
     * anyway.
     */
    override fun onError(errorMsg: String?) {
        //不展示错误信息，直接请求全部列表接口
        mainViewModel.getAllOrderRequest()
    }
}
