/*
 * Handles an Ability list result and decides whether to call mainViewModel.getTrOrderPoolRequest,
 * and with which loading flag. A non-empty list passes loadingOnSuccess, a network error passes
 * loadingOnError, and a failed response that is not an authentication failure passes
 * loadingOnFailed. A null or empty list publishes an empty MultiMainBean with the flag false and
 * requests no order pool. Codes 10011 and 403 found on ResponseCode call authenticationFailed and
 * stop there.
 */
package com.dorraria.yuyi.v2.vmodel

import com.dorraria.appframework2.bean.BaseResponse
import com.dorraria.appframework2.http.HttpResponseSubscriber
import com.dorraria.appframework2.model.ResponseCode
import com.dorraria.appframework2.viewmodel.BaseViewModel
import com.dorraria.yuyi.v2.bean.MultiMainBean
import com.dorraria.yuyi.v2.bean.Ability

class TrOrderPoolMainLoadingSubscriber(
    private val baseModel: BaseViewModel,
    private val mainViewModel: MainFragmentViewModel,
    /**
     * 当请求接口成功时，是否展示loading框，true=展示，false=不展示
     */
    private val loadingOnSuccess:Boolean,
    viewModelOnError: MainFragmentViewModel,
    /**
     * 当请求接口失败时，是否展示loading框，true=展示，false=不展示
     */
    private val loadingOnError:Boolean,
    viewModelOnFailed: MainFragmentViewModel,
    /**
     * 当请求接口结果错误时，是否展示loading框，true=展示，false=不展示
     */
    private val loadingOnFailed:Boolean
) : HttpResponseSubscriber<List<Ability>>(){

    override fun onSuccess(data: List<Ability>?) {
        // The cast only widens the element type, and null and empty both publish the no-orders
        // state.
        val list = data as List<*>?
        if(list != null && list.isNotEmpty()){
            //请求翻译官订单池接口
            mainViewModel.getTrOrderPoolRequest(loadingOnSuccess)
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
            // Each public field value of ResponseCode is read reflectively, and the loop stops at
            // the first one equal to result.
            if (f[ResponseCode] == baseResponse.result) {
                isFind = true
                break
            }
        }
        // Example: an unlisted result of 500 with loadingOnFailed = true calls
        // getTrOrderPoolRequest(true), so the order-pool request shows a loading box.
        if (isFind){
            //找到自定义状态码
            if (baseResponse.result == 10011 || baseResponse.result == 403) {
                //认证失败
                baseModel.authenticationFailed(baseResponse.result ?: baseResponse.code!!)
            } else {
                //取出状态码和错误信息，但不展示
                baseResponse.result ?: baseResponse.code!!
                baseResponse.msg
                //不展示错误信息，请求翻译官订单池接口
                mainViewModel.getTrOrderPoolRequest(loadingOnFailed)
            }
        }else{
            //找不到自定义状态码
            //取出状态码和错误信息，但不展示
            baseResponse.result ?: baseResponse.code!!
            baseResponse.msg
            //不展示错误信息，请求翻译官订单池接口
            mainViewModel.getTrOrderPoolRequest(loadingOnFailed)
        }
    }

    /**
     * A transport error is not shown to the user; the order pool is still requested, with its
     * loading controlled by loadingOnError.
     */
    override fun onError(errorMsg: String?) {
        //不展示错误信息，请求翻译官订单池接口
        mainViewModel.getTrOrderPoolRequest(loadingOnError)
    }
}
