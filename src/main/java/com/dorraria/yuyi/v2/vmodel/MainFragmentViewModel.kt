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
import com.dorraria.yuyi.v2.bean.AllDataBean
import com.dorraria.yuyi.v2.bean.MultiMainBean
import com.dorraria.yuyi.v2.helper.ConfigHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Every request here subscribes on the io scheduler and observes on the Android main thread, so
 * all the LiveData `.value` assignments below run on the main thread, which `setValue` requires.
 */
class MainFragmentViewModel : BaseViewModel() {
    val mainList = MutableLiveData<MultiMainBean>()
    val mainListFailed = MutableLiveData<Int>()
    val peCodeMsg = MutableLiveData<ResultCodeMsg>()
    val entryCodeMsg = MutableLiveData<ResultCodeMsg>()
    val markingCodeMsg = MutableLiveData<ResultCodeMsg>()
    val remind = MutableLiveData<Remind>()
    val receiveOrder = MutableLiveData<String>()
    val receiveOrderFailed = MutableLiveData<Int>()
    val operationOrders = MutableLiveData<List<String>>()
    /**
     * This class only ever sets this to false. It does so whenever an ability check fails or
     * errors, and in getAllOrder also after a successful dispatch.
     */
    val ability = MutableLiveData<Boolean>()

    /**
     * 获取所有订单
     */
    fun getAllOrder() {
        //判断接口权限，有，就请求；无，则不请求
        RetrofitUtils.api2.mainAbilitys(ConfigHelper.getTrId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .subscribe(object : HttpResponseSubscriber<Int>() {
                // WAIT_LIST loads the full list and CUSTOM_WAIT_LIST loads the custom list with
                // the loading indicator on. Any other ability value, including null, requests
                // nothing.
                override fun onSuccess(t: Int?) {
                    when (t) {
                        ConfigHelper.WAIT_LIST -> {
                            getAllOrderRequest()
                        }
                        ConfigHelper.CUSTOM_WAIT_LIST -> {
                            customOrderRequest(true)
                        }
                    }
                    // Runs after the request is dispatched, not after it finishes, so ability is
                    // false even when a list load has started.
                    ability.value = false
                }

                override fun onFailed(baseResponse: BaseResponse) {
                    ability.value = false
                }

                override fun onError(errorMsg: String?) {
                    ability.value = false
                }

            })
    }

    /**
     * 获取所有订单的请求
     */
    fun getAllOrderRequest() {
        RetrofitUtils.api2.waitList(SealUserInfoManager.getInstance().trID)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { modelLoading(boolean = true) }
            .subscribe(object : HttpResponseSubscriber<List<AllDataBean>>() {
                override fun onSuccess(t: List<AllDataBean>?) {
                    // Only null is skipped. An empty list is posted and replaces what is shown.
                    if (t != null)
                        mainList.value = MultiMainBean(t, true)
                }

                override fun onFailed(baseResponse: BaseResponse) {
                    handleFailed(baseResponse)
                }

                override fun onError(errorMsg: String?) {
                    // All list and receive requests use the same network-error toast. Only this
                    // request and the entry and custom list requests also log the error.
                    ToastUtil.showMessage("网络不可用，请稍后重试！")
                    LogUtils.e("errorMsg=$errorMsg")
                }

                override fun onEnd() {
                    super.onEnd()
                    // Clears the indicator whether or not it was shown, so a request made with
                    // loading = false still hides an indicator started by another request.
                    modelLoading(boolean = false)
                }
            })
    }

    /**
     * 获取PE任务池任务
     */
    fun pePool(taskType: Int, loading: Boolean) {
        //判断接口权限，有，就请求；无，则不请求
        RetrofitUtils.api2.mainAbilitys(ConfigHelper.getTrId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .subscribe(object : HttpResponseSubscriber<Int>() {
                // Unlike getAllOrder, a successful check here leaves ability unchanged. Only
                // failure or error sets it to false.
                override fun onSuccess(t: Int?) {
                    when (t) {
                        ConfigHelper.PE_POOL -> {
                            pePoolRequest(taskType, loading)
                        }
                        ConfigHelper.ENTRY_LIST -> {
                            entryListMainRequest(loading)
                        }
                        ConfigHelper.TR_ORDER_POOL -> {
                            getTrOrderPoolRequest(loading)
                        }
                    }
                }

                override fun onFailed(baseResponse: BaseResponse) {
                    ability.value = false
                }

                override fun onError(errorMsg: String?) {
                    ability.value = false
                }

            })
    }

    fun pePoolRequest(taskType: Int, loading: Boolean) {
        RetrofitUtils.api2.pePoolMain(SealUserInfoManager.getInstance().trID, taskType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { modelLoading(boolean = loading) }
            .subscribe(object : HttpResponseSubscriber<List<AllDataBean.PePoolBean>>() {
                override fun onSuccess(t: List<AllDataBean.PePoolBean>?) {
                    // An empty or null pool list is not posted, so observers keep showing the
                    // previous mainList. The all, entry and custom requests do post an empty list.
                    if (!t.isNullOrEmpty())
                        mainList.value = MultiMainBean(t, true)
                }

                override fun onFailed(baseResponse: BaseResponse) {
                    handleFailed(baseResponse)
                }

                override fun onError(errorMsg: String?) {
                    ToastUtil.showMessage("网络不可用，请稍后重试！")
                }

                override fun onEnd() {
                    super.onEnd()
                    modelLoading(boolean = false)
                }

            })
    }

    /**
     * 获取企业管理任务
     */
    fun getTrOrderPoolMain(loading: Boolean) {
        //判断接口权限，有，就请求；无，则不请求
        RetrofitUtils.api2.mainAbilitys(ConfigHelper.getTrId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .subscribe(object : HttpResponseSubscriber<Int>() {
                override fun onSuccess(t: Int?) {
                    when (t) {
                        ConfigHelper.TR_ORDER_POOL -> {
                            getTrOrderPoolRequest(loading)
                        }
                        ConfigHelper.PE_POOL -> {
                            // From this entry point the PE pool is always requested with taskType
                            // 1. queryEntryListMain requests it with 0.
                            pePoolRequest(1, loading)
                        }
                        ConfigHelper.ENTRY_LIST -> {
                            entryListMainRequest(loading)
                        }
                    }
                }

                override fun onFailed(baseResponse: BaseResponse) {
                    ability.value = false
                }

                override fun onError(errorMsg: String?) {
                    ability.value = false
                }

            })
    }

    fun getTrOrderPoolRequest(loading: Boolean) {
        RetrofitUtils.api2.getTrOrderPoolMain(SealUserInfoManager.getInstance().trID)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { modelLoading(boolean = loading) }
            .subscribe(object : HttpResponseSubscriber<List<AllDataBean.TrOrderPoolBean>>() {
                override fun onSuccess(t: List<AllDataBean.TrOrderPoolBean>?) {
                    // Same rule as pePoolRequest: an empty result leaves the previous mainList in
                    // place.
                    if (!t.isNullOrEmpty())
                        mainList.value = MultiMainBean(t, true)
                }

                override fun onFailed(baseResponse: BaseResponse) {
                    handleFailed(baseResponse)
                }

                override fun onError(errorMsg: String?) {
                    ToastUtil.showMessage("网络不可用，请稍后重试！")
                }

                override fun onEnd() {
                    super.onEnd()
                    modelLoading(boolean = false)
                }

            })
    }

    /**
     * 获取录入任务
     */
    fun queryEntryListMain(loading: Boolean) {
        //判断接口权限，有，就请求；无，则不请求
        RetrofitUtils.api2.mainAbilitys(ConfigHelper.getTrId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .subscribe(object : HttpResponseSubscriber<Int>() {
                override fun onSuccess(t: Int?) {
                    when (t) {
                        ConfigHelper.ENTRY_LIST -> {
                            entryListMainRequest(loading)
                        }
                        ConfigHelper.PE_POOL -> {
                            // Same fallback as getTrOrderPoolMain, but with taskType 0.
                            pePoolRequest(0, loading)
                        }
                        ConfigHelper.TR_ORDER_POOL -> {
                            getTrOrderPoolRequest(loading)
                        }
                    }
                }

                override fun onFailed(baseResponse: BaseResponse) {
                    ability.value = false
                }

                override fun onError(errorMsg: String?) {
                    ability.value = false
                }

            })
    }

    fun entryListMainRequest(loading: Boolean) {
        // Asks for at most 30 entries with status 1.
        val map = mapOf("trId" to SealUserInfoManager.getInstance().trID, "limit" to 30, "status" to 1)
        RetrofitUtils.api2.queryEntryListMain(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                modelLoading(boolean = loading)
            }
            .subscribe(object : HttpResponseSubscriber<List<AllDataBean.EntryList.EntryListBean>>() {
                override fun onSuccess(t: List<AllDataBean.EntryList.EntryListBean>?) {
                    if (t != null)
                        mainList.value = MultiMainBean(t, true)
                }

                override fun onFailed(baseResponse: BaseResponse) {
                    handleFailed(baseResponse)
                }

                override fun onError(errorMsg: String?) {
                    ToastUtil.showMessage("网络不可用，请稍后重试！")
                    LogUtils.e("errorMsg=$errorMsg")
                }

                override fun onEnd() {
                    super.onEnd()
                    modelLoading(boolean = false)
                }
            })
    }

    //获取定制任务
    fun getCustomOrder(loading: Boolean) {
        //判断接口权限，有，就请求；无，则不请求
        RetrofitUtils.api2.mainAbilitys(ConfigHelper.getTrId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .subscribe(object : HttpResponseSubscriber<Int>() {
                override fun onSuccess(t: Int?) {
                    when (t) {
                        ConfigHelper.CUSTOM_WAIT_LIST -> {
                            customOrderRequest(loading)
                        }
                        ConfigHelper.WAIT_LIST -> {
                            getAllOrderRequest()
                        }
                    }
                }

                override fun onFailed(baseResponse: BaseResponse) {
                    ability.value = false
                }

                override fun onError(errorMsg: String?) {
                    ability.value = false
                }

            })
    }

    fun customOrderRequest(loading: Boolean) {
        RetrofitUtils.api2.customWaitList(SealUserInfoManager.getInstance().trID)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { modelLoading(boolean = loading) }
            .subscribe(object : HttpResponseSubscriber<List<AllDataBean.CustomWaitList>>() {
                override fun onSuccess(t: List<AllDataBean.CustomWaitList>?) {
                    if (t != null)
                        mainList.value = MultiMainBean(t, true)
                }

                override fun onFailed(baseResponse: BaseResponse) {
                    handleFailed(baseResponse)
                }

                override fun onError(errorMsg: String?) {
                    ToastUtil.showMessage("网络不可用，请稍后重试！")
                    LogUtils.e("errorMsg=$errorMsg")
                }

                override fun onEnd() {
                    super.onEnd()
                    modelLoading(boolean = false)
                }
            })
    }

    /**
     * 主界面接手定制任务
     */
    fun receiveCustomOrder(taskNo: String, pushId: String) {
        RetrofitUtils.api2.receiveCustomOrder(SealUserInfoManager.getInstance().trID, taskNo, pushId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { modelLoading(boolean = true) }
            .subscribe(object : HttpResponseSubscriber<String>() {
                override fun onSuccess(t: String?) {
                    // Posts the taskNo that was passed in, not the server's string, so observers
                    // can tell which item was taken.
                    receiveOrder.value = taskNo
                }

                override fun onFailed(baseResponse: BaseResponse) {
                    // The raw result code goes to receiveOrderFailed instead of handleFailed, so
                    // 10011 and 403 are not routed to authenticationFailed for this call. Result
                    // may be null.
                    receiveOrderFailed.value = baseResponse.result
                }

                override fun onError(errorMsg: String?) {
                    ToastUtil.showMessage("网络不可用，请稍后重试！")
                }

                override fun onEnd() {
                    super.onEnd()
                    modelLoading(boolean = false)
                }
            })
    }

    /**
     * 主界面接手PE任务
     */
    fun receivePeTask(taskId: String, taskType: Int) {
        RetrofitUtils.api2.receivePeTaskMain(SealUserInfoManager.getInstance().trID, taskId, taskType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { modelLoading(boolean = true) }
            .subscribe(object : HttpResponseSubscriber<ResultCodeMsg>() {
                override fun onSuccess(t: ResultCodeMsg?) {
                    // The code message is set before receiveOrder. LiveData dispatches
                    // synchronously on the main thread, so receiveOrder observers already see the
                    // new peCodeMsg. The message can be null.
                    peCodeMsg.value = t
                    receiveOrder.value = taskId
                }

                override fun onFailed(baseResponse: BaseResponse) {
                    handleFailed(baseResponse)
                }

                override fun onError(errorMsg: String?) {
                    ToastUtil.showMessage("网络不可用，请稍后重试！")
                }

                override fun onEnd() {
                    super.onEnd()
                    modelLoading(boolean = false)
                }

            })
    }

    //主界面接手录入任务
    fun receiveEntryTask(taskNo: String) {
        RetrofitUtils.api2.receiveEntryTaskMain(SealUserInfoManager.getInstance().trID, taskNo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { modelLoading(boolean = true) }
            .subscribe(object : HttpResponseSubscriber<ResultCodeMsg>() {
                override fun onSuccess(t: ResultCodeMsg?) {
                    // Same order as receivePeTask: entryCodeMsg is current when receiveOrder
                    // observers run.
                    entryCodeMsg.value = t
                    receiveOrder.value = taskNo
                }

                override fun onFailed(baseResponse: BaseResponse) {
                    handleFailed(baseResponse)
                }

                override fun onError(errorMsg: String?) {
                    ToastUtil.showMessage("网络不可用，请稍后重试！")
                }

                override fun onEnd() {
                    super.onEnd()
                    modelLoading(boolean = false)
                }
            })
    }

    //主界面，接手人工核校定单
    fun receiveMarkingMain(taskId: String) {
        RetrofitUtils.api2.receiveMarkingMain(SealUserInfoManager.getInstance().trID, taskId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { modelLoading(boolean = true) }
            .subscribe(object : HttpResponseSubscriber<ResultCodeMsg>() {
                override fun onSuccess(t: ResultCodeMsg?) {
                    // Same order: markingCodeMsg is set before receiveOrder fires.
                    markingCodeMsg.value = t
                    receiveOrder.value = taskId
                }

                override fun onFailed(baseResponse: BaseResponse) {
                    handleFailed(baseResponse)
                }

                override fun onError(errorMsg: String?) {
                    ToastUtil.showMessage("网络不可用，请稍后重试！")
                }

                override fun onEnd() {
                    super.onEnd()
                    modelLoading(boolean = false)
                }
            })
    }

    //获取是否有紧急定单的提醒
    fun getNoRemind(orderId: String, orderFlow: Int) {
        RetrofitUtils.api2.getNoRemindMain(SealUserInfoManager.getInstance().trID, orderId, orderFlow)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { modelLoading(boolean = true) }
            .subscribe(object : HttpResponseSubscriber<Remind>() {
                override fun onSuccess(t: Remind?) {
                    // A null Remind is posted as is, so observers must handle null.
                    remind.value = t
                }

                override fun onFailed(baseResponse: BaseResponse) {
                    handleFailed(baseResponse)
                }

                override fun onError(errorMsg: String?) {
                    ToastUtil.showMessage("网络不可用，请稍后重试！")
                }

                override fun onEnd() {
                    super.onEnd()
                    modelLoading(boolean = false)
                }
            })
    }

    /**
     * 查询运营管理角色可接订单的种类
     */
    fun queryOperationOrders() {
        // No loading indicator and no onEnd. A null list from the server is posted as null.
        RetrofitUtils.api2.queryOperationOrders()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .subscribe(object : HttpResponseSubscriber<List<String>>() {
                override fun onSuccess(t: List<String>?) {
                    operationOrders.value = t
                }

                override fun onFailed(baseResponse: BaseResponse) {
                    handleFailed(baseResponse)
                }

                override fun onError(errorMsg: String?) {
                    ToastUtil.showMessage("网络不可用，请稍后重试！")
                }
            })
    }

    /**
     * 请求失败：已知返回码中的 10011 和 403 交给 authenticationFailed 处理，其余提示返回的消息
     */
    private fun handleFailed(baseResponse: BaseResponse) {
        // Compares result with the value of every public field of ResponseCode, read through
        // reflection. A result that matches none of those values is not a known code.
        val isKnownCode = ResponseCode::class.java.fields.any { it.get(ResponseCode.Companion) == baseResponse.result }
        // Only 10011 and 403 go to authenticationFailed, and only if they are also among the
        // ResponseCode values. Any other code, known or not, falls through to the toast.
        if (isKnownCode && (baseResponse.result == 10011 || baseResponse.result == 403)) {
            // Result equals 10011 or 403 here, so it is non-null and the fallback to code is never
            // evaluated.
            authenticationFailed(baseResponse.result ?: baseResponse.code!!)
            return
        }
        // 没有 result 时要求 code 必须存在
        baseResponse.result ?: baseResponse.code!!
        // A null msg still shows a toast, with empty text.
        ToastUtil.showMessage(baseResponse.msg ?: "")
    }

}
