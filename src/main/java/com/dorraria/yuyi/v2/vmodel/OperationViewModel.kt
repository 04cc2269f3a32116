/*
 * Fetches a turntable operation plan and submits a lucky draw for the current user, publishing
 * outcomes through LiveData fields observed by the UI. Each method builds a Retrofit call with the
 * user's trID, runs it on the IO scheduler and handles callbacks on the main thread.
 * HttpResponseSubscriber splits outcomes into onSuccess, onError, onFailed and onEnd, and onEnd
 * resets loading through modelLoading(false).
 */
package com.dorraria.yuyi.v2.vmodel

import androidx.lifecycle.MutableLiveData
import com.dorraria.appframework2.bean.BaseResponse
import com.dorraria.appframework2.http.HttpResponseSubscriber
import com.dorraria.appframework2.model.ResponseCode
import com.dorraria.appframework2.utils.LogUtils
import com.dorraria.appframework2.utils.ToastUtil
import com.dorraria.appframework2.viewmodel.BaseViewModel
import com.dorraria.yuyi.im.SealUserInfoManager
import com.dorraria.yuyi.im.http.bean.PrizeCodeMsg
import com.dorraria.yuyi.im.utils.RetrofitUtils
import com.dorraria.yuyi.v2.bean.TurnTableBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.dorraria.yuyi.im.utils.ToastUtil as ImToastUtil

class OperationViewModel: BaseViewModel() {

    /**
     * Set only from a non-null plan response; a null body leaves the previous value in place.
     */
    val turnTableBean: MutableLiveData<TurnTableBean> = MutableLiveData<TurnTableBean>()

    val prizeCodeMsg: MutableLiveData<PrizeCodeMsg> = MutableLiveData<PrizeCodeMsg>()
    /**
     * Receives -1 when the draw request errors instead of returning a failure response.
     */
    val prizeCodeError: MutableLiveData<Int> = MutableLiveData<Int>()
    /**
     * Holds result, or code when result is null, for draw failures not sent to
     * authenticationFailed.
     */
    val prizeCodeFailed: MutableLiveData<Int> = MutableLiveData<Int>()

    /**
     * loading decides whether modelLoading shows progress once the request is subscribed.
     */
    fun trOperationPlan(loading: Boolean, planId: String, planType: String){
        RetrofitUtils.api2.trOperationPlan(planId, SealUserInfoManager.getInstance().trID, planType).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { modelLoading(loading) }
            .subscribe(object : HttpResponseSubscriber<TurnTableBean>(){

            override fun onSuccess(t: TurnTableBean?) {
                t?.let {
                    turnTableBean.value = it
                }
            }

            override fun onError(errorMsg: String?) {
                ToastUtil.showMessage("网络不可用，请稍后重试！")
                LogUtils.e("errorMsg=$errorMsg")
            }

            override fun onFailed(baseResponse: BaseResponse<*>) {
                // Reads the value of every public field of ResponseCode by reflection and checks
                // whether result equals one of them.
                if (ResponseCode::class.java.fields.map { field -> field.get(ResponseCode) }
                        .contains(baseResponse.result)) {
                    if (baseResponse.result == 10011
                        || baseResponse.result == 403
                    ) {
                        // The fallback to code cannot run here, because result already equals
                        // 10011 or 403.
                        authenticationFailed(baseResponse.result ?: baseResponse.code!!)
                    }else{
                        // fails when the response carries neither result nor code
                        baseResponse.result ?: baseResponse.code!!
                        // This branch and the outer else end the same way: a toast with msg, or an
                        // empty string when msg is null.
                        ToastUtil.showMessage(baseResponse.msg?:"")
                    }
                } else {
                    // fails when the response carries neither result nor code
                    baseResponse.result ?: baseResponse.code!!
                    ToastUtil.showMessage(baseResponse.msg?:"")
                }
            }

            override fun onEnd() {
                super.onEnd()
                modelLoading(false)
            }
        })
    }

    /**
     * Routes a prize, a network error and a rejected draw to three separate LiveData fields, so
     * observers can tell them apart.
     */
    fun luckDraw(operationId: String) {
        RetrofitUtils.api2.luckDraw(SealUserInfoManager.getInstance().trID, operationId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { modelLoading(false) }
            .subscribe(object : HttpResponseSubscriber<PrizeCodeMsg>() {

                override fun onSuccess(t: PrizeCodeMsg?) {
                    t?.let {
                        prizeCodeMsg.value = it
                    }
                }

                override fun onError(errorMsg: String?) {
                    prizeCodeError.value = -1
                    LogUtils.e("errorMsg=$errorMsg")
                }

                override fun onFailed(baseResponse: BaseResponse<*>) {
                    if (ResponseCode::class.java.fields.map { field -> field.get(ResponseCode) }
                            .contains(baseResponse.result)) {
                        if (baseResponse.result == 10011
                            || baseResponse.result == 403
                        ) {
                            authenticationFailed(baseResponse.result ?: baseResponse.code!!)
                        }else{
                            // Example: a result of 20 posts 20 and toasts msg; a null result with
                            // code 2 posts 2.
                            prizeCodeFailed.value = baseResponse.result ?: baseResponse.code!!
                            // Uses the IM module's ToastUtil alias, not the framework one used by
                            // trOperationPlan.
                            ImToastUtil.showMessage(baseResponse.msg ?: "")
                        }
                    } else {
                        // A result outside ResponseCode is still posted, so observers react to
                        // unknown codes too.
                        prizeCodeFailed.value = baseResponse.result ?: baseResponse.code!!
                        ImToastUtil.showMessage(baseResponse.msg ?: "")
                    }
                }

                override fun onEnd() {
                    super.onEnd()
                    modelLoading(false)
                }
            })
    }
}
