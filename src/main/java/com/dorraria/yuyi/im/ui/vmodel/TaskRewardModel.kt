/*
 * Loads a task's plan list over the network and publishes the outcome through LiveData for
 * observers. getPlanDetail runs the request on the IO scheduler and delivers callbacks on the main
 * thread, so the LiveData setters run on the UI thread. Loading is switched on at subscription and
 * off in onEnd. A non-null list goes to planResult and a null list posts 1 to planFailed. A failed
 * response is either shown as a toast or handed to authenticationFailed, depending on its result
 * code.
 */
package com.dorraria.yuyi.im.ui.vmodel

import androidx.lifecycle.MutableLiveData
import com.dorraria.appframework2.bean.BaseResponse
import com.dorraria.appframework2.http.HttpResponseSubscriber
import com.dorraria.appframework2.model.ResponseCode
import com.dorraria.appframework2.utils.LogUtils
import com.dorraria.appframework2.utils.ToastUtil
import com.dorraria.appframework2.viewmodel.BaseViewModel
import com.dorraria.yuyi.im.ui.activity.work.model.Plan
import com.dorraria.yuyi.im.utils.RetrofitUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TaskRewardModel : BaseViewModel() {
    /**
     * Each successful call replaces the value with the list just received.
     */
    val planResult = MutableLiveData<ArrayList<Plan>>()
    /**
     * Receives 1 when the success callback carries no list; observers react to the change rather
     * than to the value.
     */
    val planFailed = MutableLiveData<Any>()

    fun getPlanDetail(taskNo: String) {
        RetrofitUtils.api2.planDetail(taskNo)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { modelLoading(true) }
                .subscribe(object : HttpResponseSubscriber<ArrayList<Plan>>() {
                    // Transport errors only toast a network-unavailable message and log; neither
                    // LiveData changes, so observers get no signal.
                    override fun onError(errorMsg: String?) {
                        ToastUtil.showMessage("网络不可用，请稍后重试！")
                        LogUtils.e("errorMsg=$errorMsg")
                    }

                    override fun onSuccess(planArr: ArrayList<Plan>?) {
                        if (planArr != null) {
                            planResult.value = planArr as ArrayList<Plan>
                        } else {
                            planFailed.value = 1
                        }
                    }

                    override fun onEnd() {
                        super.onEnd()
                        modelLoading(false)
                    }

                    override fun onFailed(baseResponse: BaseResponse<*>) {
                        // 判断返回码是否为 ResponseCode 中定义的值
                        val res = ResponseCode::class.java
                        val fields = res.fields
                        var isTokenError = false
                        // Reads every public field of ResponseCode by reflection, taking each
                        // value from the ResponseCode object, and stops at the first one equal to
                        // the result; an unlisted code leaves the flag false.
                        for (field in fields) {
                            if (field[ResponseCode] == baseResponse.result) {
                                isTokenError = true
                                break
                            }
                        }

                        if (isTokenError) {
                            // Among listed codes, only 10011 and 403 go to authenticationFailed,
                            // which receives result or, when result is null, code; every other
                            // listed code shows the server message.
                            if (baseResponse.result != 10011 && baseResponse.result != 403) {
                                baseResponse.result ?: baseResponse.code!!
                                ToastUtil.showMessage(baseResponse.msg ?: "")
                                return
                            }
                            authenticationFailed(baseResponse.result ?: baseResponse.code!!)
                            return
                        }
                        baseResponse.result ?: baseResponse.code!!
                        // Codes not listed in ResponseCode also just toast the message, with empty
                        // text when msg is null.
                        ToastUtil.showMessage(baseResponse.msg ?: "")
                    }
                })
    }
}
