/*
 * Sends orchard order and task requests for the trID held by SealUserInfoManager and publishes
 * each result to a LiveData that the UI observes. Every request runs the same chain: the call runs
 * on the IO scheduler, results come back on the main thread, a loading indicator may be raised on
 * subscribe, and onEnd lowers it. pePool and getTrOrderPoolMain both write mainList, so whichever
 * response arrives last replaces the list. Claims of PE and marking tasks are tagged with the
 * requested taskId before they are published. Server failures go through one repeated block that
 * sends listed auth codes to authenticationFailed and shows other messages as toasts.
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
import com.dorraria.yuyi.im.http.bean.ResultCodeMsg
import com.dorraria.yuyi.im.ui.fragment.bean.Remind
import com.dorraria.yuyi.im.utils.RetrofitUtils
import com.dorraria.yuyi.v2.bean.MultiMainBeanItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Relies on BaseViewModel for modelLoading and authenticationFailed, which every request below
 * calls.
 */
class OrchardViewModel : BaseViewModel() {

    /**
     * Shared by pePool and getTrOrderPoolMain, so an observer cannot tell which pool a list came
     * from; it only sees the most recent completed response.
     */
    val mainList = MutableLiveData<List<MultiMainBeanItem>>()
    val mainListFailed = MutableLiveData<Int>()
    /**
     * Set after a PE task claim, with taskId copied from the request so the observer can match the
     * result to the task it asked for.
     */
    val peCodeMsg = MutableLiveData<ResultCodeMsg>()
    val entryCodeMsg = MutableLiveData<ResultCodeMsg>()
    val markingCodeMsg = MutableLiveData<ResultCodeMsg>()
    /**
     * Written only when getNoRemind gets a non-null body; a null body leaves the previous value in
     * place.
     */
    val remind = MutableLiveData<Remind>()
    /**
     * Never set to an empty list, because queryOperationOrders drops null and empty responses.
     */
    val operationOrders = MutableLiveData<List<String>>()

    //获取pe果园订单数据
    fun pePool(taskType: Int, loading: Boolean) {
        // trID and taskType go straight to peList; observeOn(mainThread) is what makes the later
        // mainList.value assignment legal, since LiveData.setValue must run on the main thread.
        RetrofitUtils.api2
                .peList(SealUserInfoManager.getInstance().trID, taskType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Runs when the chain is subscribed, before the response; passing false skips
                    // the indicator, but onEnd still calls modelLoading(false).
                    modelLoading(loading)
                }
                .subscribe(object : HttpResponseSubscriber<List<MultiMainBeanItem>>() {
                    // A null body is still assigned, so mainList observers must accept null as
                    // well as a list.
                    override fun onSuccess(t: List<MultiMainBeanItem>?) {
                        val mainBeanItems: List<MultiMainBeanItem>? = t as List<MultiMainBeanItem>?
                        mainList.value = mainBeanItems
                    }

                    // Transport failures only show a fixed toast and log; mainList keeps its old
                    // value.
                    override fun onError(errorMsg: String?) {
                        ToastUtil.showMessage("网络不可用，请稍后重试！")
                        LogUtils.e("errorMsg=$errorMsg")
                    }

                    override fun onFailed(baseResponse: BaseResponse<*>) {
                        var result = -100
                        var isHave = false
                        // Reads every public field of ResponseCode by reflection and checks
                        // whether any holds the same value as result; for example result 403
                        // matches only if some ResponseCode field equals 403.
                        for (code in ResponseCode::class.java.fields) {
                            if (code.get(ResponseCode) == baseResponse.result) {
                                isHave = true
                                break
                            }
                        }
                        when {
                            // The auth branch is reached only when the code is also one of
                            // ResponseCode's fields; a 403 not listed there falls to the outer
                            // else and is shown as a toast.
                            isHave -> when (baseResponse.result) {
                                10011, 403 -> {
                                    // Uses result, or code when result is null; if both are null
                                    // the !! throws a NullPointerException inside the callback.
                                    authenticationFailed(baseResponse.result ?: baseResponse.code!!)
                                }
                                else -> {
                                    result=baseResponse.result ?: baseResponse.code!!
                                    // A null msg becomes an empty string, so the toast can show
                                    // blank text.
                                    ToastUtil.showMessage(baseResponse.msg ?: "")
                                }
                            }
                            else -> {
                                result=baseResponse.result ?: baseResponse.code!!
                                ToastUtil.showMessage(baseResponse.msg ?: "")
                            }
                        }
                    }

                    // Keeps the base class's end handling first, then lowers the indicator raised
                    // in doOnSubscribe.
                    override fun onEnd() {
                        super.onEnd()
                        modelLoading(false)
                    }
                })
    }

    //获取tr 果园 订单池数据
    fun getTrOrderPoolMain(loading: Boolean) {
        // Same flow as pePool, but remarkList takes only trID, and the list it returns also lands
        // in mainList.
        RetrofitUtils.api2
                .remarkList(SealUserInfoManager.getInstance().trID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Shows the indicator only when the caller asks for it.
                    modelLoading(loading)
                }
                .subscribe(object : HttpResponseSubscriber<List<MultiMainBeanItem>>() {
                    override fun onSuccess(t: List<MultiMainBeanItem>?) {
                        val mainBeanItems: List<MultiMainBeanItem>? = t as List<MultiMainBeanItem>?
                        mainList.value = mainBeanItems
                    }

                    override fun onError(errorMsg: String?) {
                        ToastUtil.showMessage("网络不可用，请稍后重试！")
                        LogUtils.e("errorMsg=$errorMsg")
                    }

                    // Same failure handling as pePool: listed 10011 or 403 go to
                    // authenticationFailed, and everything else shows the server message.
                    override fun onFailed(baseResponse: BaseResponse<*>) {
                        var result = -100
                        var isHave = false
                        for (code in ResponseCode::class.java.fields) {
                            if (code.get(ResponseCode) == baseResponse.result) {
                                isHave = true
                                break
                            }
                        }
                        when {
                            isHave -> when (baseResponse.result) {
                                10011, 403 -> {
                                    authenticationFailed(baseResponse.result ?: baseResponse.code!!)
                                }
                                else -> {
                                    result=baseResponse.result ?: baseResponse.code!!
                                    ToastUtil.showMessage(baseResponse.msg ?: "")
                                }
                            }
                            else -> {
                                result=baseResponse.result ?: baseResponse.code!!
                                ToastUtil.showMessage(baseResponse.msg ?: "")
                            }
                        }
                    }

                    override fun onEnd() {
                        super.onEnd()
                        modelLoading(false)
                    }
                })
    }


    //领取PE任务
    fun receivePeTask(taskId: String, taskType: Int) {
        // Always shows the loading indicator, since a claim is an action the user waits on.
        RetrofitUtils.api2
                .receiveOrchardPeTask(SealUserInfoManager.getInstance().trID, taskId, taskType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    modelLoading(true)
                }
                .subscribe(object : HttpResponseSubscriber<ResultCodeMsg>() {
                    override fun onSuccess(t: ResultCodeMsg?) {
                        // A null body publishes nothing, so observers of peCodeMsg get no signal
                        // for it.
                        val resultCodeMsg: ResultCodeMsg? = t as ResultCodeMsg?
                        if (resultCodeMsg != null) {
                            // Changes the response object in place before posting, so the value
                            // observers receive carries the requested taskId.
                            resultCodeMsg.taskId = taskId
                            peCodeMsg.value = resultCodeMsg
                        }
                    }

                    override fun onError(errorMsg: String?) {
                        ToastUtil.showMessage("网络不可用，请稍后重试！")
                        LogUtils.e("errorMsg=$errorMsg")
                    }

                    override fun onFailed(baseResponse: BaseResponse<*>) {
                        var result = -100
                        var isHave = false
                        for (code in ResponseCode::class.java.fields) {
                            if (code.get(ResponseCode) == baseResponse.result) {
                                isHave = true
                                break
                            }
                        }
                        when {
                            isHave -> when (baseResponse.result) {
                                10011, 403 -> {
                                    authenticationFailed(baseResponse.result ?: baseResponse.code!!)
                                }
                                else -> {
                                    result=baseResponse.result ?: baseResponse.code!!
                                    ToastUtil.showMessage(baseResponse.msg ?: "")
                                }
                            }
                            else -> {
                                result=baseResponse.result ?: baseResponse.code!!
                                ToastUtil.showMessage(baseResponse.msg ?: "")
                            }
                        }
                    }

                    override fun onEnd() {
                        super.onEnd()
                        modelLoading(false)
                    }
                })
    }

    //领取批注订单
    fun receiveMarkingMain(taskId: String) {
        // Marking claims take only trID and taskId, with no taskType, unlike receivePeTask.
        RetrofitUtils.api2
                .receiveOrchardMarking(SealUserInfoManager.getInstance().trID, taskId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    modelLoading(true)
                }
                .subscribe(object : HttpResponseSubscriber<ResultCodeMsg>() {
                    override fun onSuccess(t: ResultCodeMsg?) {
                        val resultCodeMsg: ResultCodeMsg? = t as ResultCodeMsg?
                        if (resultCodeMsg != null) {
                            // Same tagging as in receivePeTask, but the result goes to
                            // markingCodeMsg.
                            resultCodeMsg.taskId = taskId
                            markingCodeMsg.value = resultCodeMsg
                        }
                    }

                    override fun onError(errorMsg: String?) {
                        ToastUtil.showMessage("网络不可用，请稍后重试！")
                        LogUtils.e("errorMsg=$errorMsg")
                    }

                    // Same failure handling as the other requests; markingCodeMsg is not updated
                    // on failure.
                    override fun onFailed(baseResponse: BaseResponse<*>) {
                        var result = -100
                        var isHave = false
                        for (code in ResponseCode::class.java.fields) {
                            if (code.get(ResponseCode) == baseResponse.result) {
                                isHave = true
                                break
                            }
                        }
                        when {
                            isHave -> when (baseResponse.result) {
                                10011, 403 -> {
                                    authenticationFailed(baseResponse.result ?: baseResponse.code!!)
                                }
                                else -> {
                                    result=baseResponse.result ?: baseResponse.code!!
                                    ToastUtil.showMessage(baseResponse.msg ?: "")
                                }
                            }
                            else -> {
                                result=baseResponse.result ?: baseResponse.code!!
                                ToastUtil.showMessage(baseResponse.msg ?: "")
                            }
                        }
                    }

                    // Lowers the indicator that doOnSubscribe always raised for this claim.
                    override fun onEnd() {
                        super.onEnd()
                        modelLoading(false)
                    }
                })
    }

    /**
     * Sends orderId and orderFlow with trID and publishes the Remind reply for the order.
     */
    fun getNoRemind(orderId: String, orderFlow: Int) {
        RetrofitUtils.api2
                .getNoRemindMain(SealUserInfoManager.getInstance().trID, orderId, orderFlow)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    modelLoading(true)
                }
                .subscribe(object : HttpResponseSubscriber<Remind>() {
                    override fun onSuccess(t: Remind?) {
                        // This local shadows the remind field, which is why the next assignment
                        // needs the this@OrchardViewModel qualifier.
                        val remind = t as Remind?
                        if (remind != null) {
                            this@OrchardViewModel.remind.value = remind
                        }
                    }

                    override fun onError(errorMsg: String?) {
                        ToastUtil.showMessage("网络不可用，请稍后重试！")
                        LogUtils.e("errorMsg=$errorMsg")
                    }

                    // Same failure handling as the other requests; remind keeps its previous
                    // value.
                    override fun onFailed(baseResponse: BaseResponse<*>) {
                        var result = -100
                        var isHave = false
                        for (code in ResponseCode::class.java.fields) {
                            if (code.get(ResponseCode) == baseResponse.result) {
                                isHave = true
                                break
                            }
                        }
                        when {
                            isHave -> when (baseResponse.result) {
                                10011, 403 -> {
                                    authenticationFailed(baseResponse.result ?: baseResponse.code!!)
                                }
                                else -> {
                                    result=baseResponse.result ?: baseResponse.code!!
                                    ToastUtil.showMessage(baseResponse.msg ?: "")
                                }
                            }
                            else -> {
                                result=baseResponse.result ?: baseResponse.code!!
                                ToastUtil.showMessage(baseResponse.msg ?: "")
                            }
                        }
                    }

                    override fun onEnd() {
                        super.onEnd()
                        modelLoading(false)
                    }
                })

    }

    /**
     * Unlike the other requests, this one takes no trID, shows no loading indicator and has no
     * onEnd override.
     */
    fun queryOperationOrders() {
        RetrofitUtils.api2.queryOperationOrders()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // loads without showing the loading indicator
            }
            .subscribe(object : HttpResponseSubscriber<List<String>>() {
                // A null or empty list is dropped, so operationOrders observers keep whatever
                // value they last received.
                override fun onSuccess(t: List<String>?) {
                    val o = t as List<String>?
                    if (!o.isNullOrEmpty())
                        operationOrders.value = o
                }

                // Same failure handling as the other requests, so a listed 10011 or 403 here also
                // triggers authenticationFailed.
                override fun onFailed(baseResponse: BaseResponse<*>) {
                    var result = -100
                    var isHave = false
                    for (code in ResponseCode::class.java.fields) {
                        if (code.get(ResponseCode) == baseResponse.result) {
                            isHave = true
                            break
                        }
                    }
                    when {
                        isHave -> when (baseResponse.result) {
                            10011, 403 -> {
                                authenticationFailed(baseResponse.result ?: baseResponse.code!!)
                            }
                            else -> {
                                result=baseResponse.result ?: baseResponse.code!!
                                ToastUtil.showMessage(baseResponse.msg ?: "")
                            }
                        }
                        else -> {
                            result=baseResponse.result ?: baseResponse.code!!
                            ToastUtil.showMessage(baseResponse.msg ?: "")
                        }
                    }
                }

                // Shows the network toast but does not log errorMsg, unlike the other requests.
                override fun onError(errorMsg: String?) {
                    ToastUtil.showMessage("网络不可用，请稍后重试！")
                }
            })
    }
}
