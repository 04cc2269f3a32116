/*
 * Holds LiveData outputs for a main screen's task lists and task-taking actions, and fills them
 * from RxJava calls on RetrofitUtils.api2. Each call subscribes on the io scheduler and observes
 * on the Android main thread, so the LiveData `.value` assignments in the callbacks run on the
 * main thread. Most list features come in pairs: one method queries mainAbilitys with
 * ConfigHelper.trId and passes the result to a named subscriber built with this view model, and a
 * second method requests the list itself with SealUserInfoManager's trID. The two inline
 * subscribers post lists to mainList, send server-side failures to handleFailed, show a toast on
 * transport errors and hide the loading indicator in onEnd.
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
import com.dorraria.yuyi.v2.bean.AllDataBean
import com.dorraria.yuyi.v2.bean.MultiMainBean
import com.dorraria.yuyi.v2.helper.ConfigHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MainFragmentViewModel : BaseViewModel() {
    /**
     * The entry-list and custom-list requests assign this field directly, each wrapping a non-null
     * list as MultiMainBean(list, true).
     */
    val mainList = MutableLiveData<MultiMainBean>()
    /**
     * Apart from mainList, no field is written by this class's own code; the others are reachable
     * only through the `this` references handed to the subscriber and consumer objects.
     */
    val mainListFailed = MutableLiveData<Int>()
    val peCodeMsg = MutableLiveData<ResultCodeMsg>()
    val entryCodeMsg = MutableLiveData<ResultCodeMsg>()
    val markingCodeMsg = MutableLiveData<ResultCodeMsg>()
    val remind = MutableLiveData<Remind>()
    val receiveOrder = MutableLiveData<String>()
    val receiveOrderFailed = MutableLiveData<Int>()
    val operationOrders = MutableLiveData<List<String>>()
    val ability = MutableLiveData<Boolean>()

    /**
     * 获取所有订单
     */
    fun getAllOrder() {
        //判断接口权限，有，就请求；无，则不请求
        RetrofitUtils.api2.mainAbilitys(ConfigHelper.trId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(AllOrderLoadingConsumer)
            .subscribe(AllOrderLoadingSubscriber(this, this, this, this))
    }

    /**
     * 获取所有订单的请求
     */
    fun getAllOrderRequest() {
        // The loading flag is fixed at true here, while the other list requests take it as a
        // parameter.
        RetrofitUtils.api2.waitList(SealUserInfoManager.getInstance().trID)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(AllOrderRequestConsumer(this, true))
            .subscribe(AllOrderRequestSubscriber(this, this))
    }

    /**
     * 获取PE任务池任务
     */
    fun pePool(taskType: Int, loading: Boolean) {
        //判断接口权限，有，就请求；无，则不请求
        RetrofitUtils.api2.mainAbilitys(ConfigHelper.trId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(MainFragmentViewModelPePoolNoEmptyAndLoadingAcceptor)
            .subscribe(MainFragmentViewModelPePoolSubscriber(this, this, taskType, loading, taskType, loading, taskType, loading))
    }

    /**
     * taskType is forwarded unchanged to pePoolMain, and the loading flag goes to the
     * doOnSubscribe acceptor.
     */
    fun pePoolRequest(taskType: Int, loading: Boolean) {
        RetrofitUtils.api2.pePoolMain(SealUserInfoManager.getInstance().trID, taskType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(MainFragmentViewModelPePoolRequestAcceptor(this, loading))
            .subscribe(MainFragmentViewModelPePoolRequestSubscriber(this, this))
    }

    /**
     * 获取企业管理任务
     */
    fun getTrOrderPoolMain(loading: Boolean) {
        //判断接口权限，有，就请求；无，则不请求
        RetrofitUtils.api2.mainAbilitys(ConfigHelper.trId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(TrOrderPoolMainLoadingConsumer)
            .subscribe(TrOrderPoolMainLoadingSubscriber(this, this, loading, this, loading, this, loading))
    }

    /**
     * Takes the same shape as pePoolRequest but sends no task type; only the trID is passed.
     */
    fun getTrOrderPoolRequest(loading: Boolean) {
        RetrofitUtils.api2.getTrOrderPoolMain(SealUserInfoManager.getInstance().trID)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(TrOrderPoolRequestConsumer(this, loading))
            .subscribe(MainFragmentViewModelGetTrOrderPoolRequestSubscriber(this, this))
    }

    /**
     * 获取录入任务
     */
    fun queryEntryListMain(loading: Boolean) {
        //判断接口权限，有，就请求；无，则不请求
        RetrofitUtils.api2.mainAbilitys(ConfigHelper.trId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(MainFragmentViewModelQueryEntryListMainAcceptor)
            .subscribe(MainFragmentViewModelQueryEntryListMainSubscriber(this, this, loading, loading, loading))
    }

    /**
     * The loading indicator is shown on subscribe when loading is true and is always hidden in
     * onEnd, whatever the flag was.
     */
    fun entryListMainRequest(loading: Boolean) {
        // The body is a Map<String, Any> with a fixed limit of 30 and status 1, and it carries no
        // offset key, so repeated calls send identical parameters.
        val map = mapOf("trId" to SealUserInfoManager.getInstance().trID, "limit" to 30, "status" to 1)
        RetrofitUtils.api2.queryEntryListMain(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Runs on the subscribing thread before the request is sent.
                modelLoading(isShow = loading)
            }
            .subscribe(object : HttpResponseSubscriber<List<AllDataBean.EntryList.EntryListBean>>() {
                // The response body is nullable.
                override fun onSuccess(t: List<AllDataBean.EntryList.EntryListBean>?) {
                    // When the body is null, mainList is left unchanged and observers receive no
                    // update; an empty list is still posted.
                    if (t != null)
                        mainList.value = MultiMainBean(t, true)
                }

                // The server answered but reported a failure; handleFailed decides between
                // authentication handling and a toast.
                override fun onFailed(baseResponse: BaseResponse<*>) {
                    handleFailed(baseResponse)
                }

                override fun onError(errorMsg: String?) {
                    // Every transport error gets the same fixed toast, and the raw message goes
                    // only to the log.
                    ToastUtil.showMessage("网络不可用，请稍后重试！")
                    LogUtils.e("errorMsg=$errorMsg")
                }

                override fun onEnd() {
                    // The base onEnd runs first, then the loading indicator is cleared.
                    super.onEnd()
                    modelLoading(isShow = false)
                }
            })
    }

    //获取定制任务
    fun getCustomOrder(loading: Boolean) {
        //判断接口权限，有，就请求；无，则不请求
        RetrofitUtils.api2.mainAbilitys(ConfigHelper.trId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(CustomOrderLoadingConsumer)
            .subscribe(CustomOrderLoadingSubscriber(this, this, loading, this, loading, this, loading))
    }

    /**
     * Mirrors entryListMainRequest, but uses customWaitList with only the trID and no paging map.
     */
    fun customOrderRequest(loading: Boolean) {
        RetrofitUtils.api2.customWaitList(SealUserInfoManager.getInstance().trID)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { modelLoading(isShow = loading) }
            .subscribe(object : HttpResponseSubscriber<List<AllDataBean.CustomWaitList>>() {
                // A null body again leaves mainList untouched.
                override fun onSuccess(t: List<AllDataBean.CustomWaitList>?) {
                    if (t != null)
                        mainList.value = MultiMainBean(t, true)
                }

                // Shares the same failure routing as the entry list.
                override fun onFailed(baseResponse: BaseResponse<*>) {
                    handleFailed(baseResponse)
                }

                override fun onError(errorMsg: String?) {
                    ToastUtil.showMessage("网络不可用，请稍后重试！")
                    LogUtils.e("errorMsg=$errorMsg")
                }

                // Hides loading even when loading was false on subscribe.
                override fun onEnd() {
                    super.onEnd()
                    modelLoading(isShow = false)
                }
            })
    }

    /**
     * 主界面接手定制任务
     */
    fun receiveCustomOrder(taskNo: String, pushId: String) {
        // taskNo is also passed to the subscriber, so the response handling can tell which order
        // was taken.
        RetrofitUtils.api2.receiveCustomOrder(SealUserInfoManager.getInstance().trID, taskNo, pushId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(MainFragmentViewModelReceiveCustomOrderAcceptor(this, true))
            .subscribe(ReceiveCustomOrderSubscriber(this, this, taskNo))
    }

    /**
     * 主界面接手PE任务
     */
    fun receivePeTask(taskId: String, taskType: Int) {
        // taskId and taskType go both to the request and, for taskId, to the subscriber.
        RetrofitUtils.api2.receivePeTaskMain(SealUserInfoManager.getInstance().trID, taskId, taskType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(ReceivePeTaskLoadingConsumer<ResultCodeMsg>(this, true))
            .subscribe(ReceivePeTaskSubscriber(this, taskId, this))
    }

    //主界面接手录入任务
    fun receiveEntryTask(taskNo: String) {
        // Always shows loading (true); taskNo is passed to the subscriber as well.
        RetrofitUtils.api2.receiveEntryTaskMain(SealUserInfoManager.getInstance().trID, taskNo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(ReceiveEntryTaskLoadingConsumer<ResultCodeMsg>(this, true))
            .subscribe(ReceiveEntryTaskSubscriber(this, taskNo, this))
    }

    //主界面，接手人工核校定单
    fun receiveMarkingMain(taskId: String) {
        // Same pattern as receiveEntryTask, keyed by taskId.
        RetrofitUtils.api2.receiveMarkingMain(SealUserInfoManager.getInstance().trID, taskId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(ReceiveMarkingMainLoadingConsumer<ResultCodeMsg>(this, true))
            .subscribe(ReceiveMarkingMainSubscriber(this, taskId, this))
    }

    //获取是否有紧急定单的提醒
    fun getNoRemind(orderId: String, orderFlow: Int) {
        // orderId and orderFlow are sent together with the trID; the NoRemind subscriber receives
        // this view model twice.
        RetrofitUtils.api2.getNoRemindMain(SealUserInfoManager.getInstance().trID, orderId, orderFlow)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(NoRemindConsumer(this, true))
            .subscribe(NoRemindSubscriber(this, this))
    }

    /**
     * 查询运营管理角色可接订单的种类
     */
    fun queryOperationOrders() {
        // The only request here that sends no user ID.
        RetrofitUtils.api2.queryOperationOrders()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(MainFragmentViewModelQueryOperationOrdersAcceptor)
            .subscribe(MainFragmentViewModelQueryOperationOrdersSubscriber(this, this))
    }

    /**
     * 请求失败：已知返回码中的 10011 和 403 交给 authenticationFailed 处理，其余提示返回的消息
     */
    private fun handleFailed(baseResponse: BaseResponse<*>) {
        // Reads each public field of ResponseCode by reflection and compares its value to result;
        // for example, result 403 counts as known only if some such field holds 403, and a null
        // result matches no non-null field.
        val isKnownCode = ResponseCode::class.java.fields.any { it.get(ResponseCode.Companion) == baseResponse.result }
        // Both checks must pass: a 10011 that no ResponseCode field holds falls through to the
        // toast.
        if (isKnownCode && (baseResponse.result == 10011 || baseResponse.result == 403)) {
            // result is non-null on this branch because it equalled 10011 or 403, so the code!!
            // fallback is never evaluated here.
            authenticationFailed(baseResponse.result ?: baseResponse.code!!)
            return
        }
        // 没有 result 时要求 code 必须存在
        baseResponse.result ?: baseResponse.code!!
        // A null msg gives a toast with empty text.
        ToastUtil.showMessage(baseResponse.msg ?: "")
    }

}
