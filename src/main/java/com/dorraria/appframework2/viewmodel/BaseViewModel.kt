/*
 * Runs RxJava requests that yield a BaseResponse on an IO thread and delivers their outcome on the
 * main thread through three LiveData fields: loadingData, emptyData and errorData. Each request
 * method subscribes an HttpResponseSubscriber whose overrides send results to caller lambdas or
 * toasts. Most of them reset loadingData in onEnd, and all of them send codes 10011 and 403 that
 * match a ResponseCode field to authenticationFailed. The five-argument request also shows or
 * hides whole-page empty and error models, using hasData to decide; the requestNoEmpty family
 * never touches those models.
 */
package com.dorraria.appframework2.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dorraria.appframework2.AppContext
import com.dorraria.appframework2.bean.BaseResponse
import com.dorraria.appframework2.http.HttpResponseSubscriber
import com.dorraria.appframework2.model.EmptyModel
import com.dorraria.appframework2.model.ErrorModel
import com.dorraria.appframework2.model.ResponseCode
import com.dorraria.appframework2.utils.LogUtils
import com.dorraria.appframework2.utils.ToastUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Subclasses observe emptyData, errorData and loadingData from the UI and override hasData to
 * report whether content is already on screen.
 */
abstract class BaseViewModel: ViewModel() {


    /**
     * 整个Model数据都为空
     */
    val emptyData : MutableLiveData<EmptyModel> = MutableLiveData<EmptyModel>()

    /**
     * Holds the whole-page error model; it is mutated in place and re-assigned so observers see
     * each change of isShow.
     */
    val errorData : MutableLiveData<ErrorModel> = MutableLiveData<ErrorModel>()

    /**
     * Model正在加载
     */
    val loadingData : MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    var allowRefresh = true

    /**
     * Holds subscriptions so that onCleared can dispose of them; of the request methods here, only
     * the five-argument request adds to it, in doOnSubscribe.
     */
    private val disposables = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        // clear disposes every held subscription so that callbacks stop writing to the LiveData of
        // a cleared ViewModel, and it leaves the container reusable.
        disposables.clear()
    }

    //region 网络异常数据
    fun clearWholeEmptyModel() {
        LogUtils.i("清除空view")
        val emptyModel = emptyData.value
        // Does nothing when no model has been posted yet or it is already hidden; observers are
        // notified only because the same mutated instance is assigned again, since flipping isShow
        // alone does not notify them.
        emptyModel?.run {
            if (this.isShow) {
                this.isShow = false
                emptyData.value = this
            }
        }
    }

    fun createWholeEmptyModel() {
        LogUtils.i("创建空view")
        // Reuses the posted instance so that any state set on it is kept, and falls back to a
        // fresh EmptyModel the first time.
        val emptyModel = emptyData.value ?: getEmptyModel()
        emptyModel.run {
            // Because run is inline, this return exits createWholeEmptyModel itself, so a model
            // that is already visible is not posted again.
            if (this.isShow) return
            this.isShow = true
            emptyData.value = this
        }
    }

    fun clearWholeErrorModel() {
        LogUtils.i("清除错误view")
        val errorModel = errorData.value
        // Mirrors clearWholeEmptyModel for errorData: it posts only on a visible-to-hidden change.
        errorModel?.run {
            if (this.isShow) {
                this.isShow = false
                errorData.value = this
            }
        }
    }

    fun createWholeErrorModel() {
        LogUtils.i("创建错误view")
        // Mirrors createWholeEmptyModel, with getErrorModel as the fallback when nothing has been
        // posted yet.
        val errorModel = errorData.value ?: getErrorModel()
        errorModel.run {
            if (this.isShow) return
            this.isShow = true
            errorData.value = this
        }
    }
    //endregion

    //region ViewModel 网络请求状态数据，界面展示加载视图
    fun modelLoading(isShow: Boolean) {
        // LiveData.setValue must run on the main thread, and doOnSubscribe runs on the subscribing
        // thread, so the request methods that call this from doOnSubscribe must themselves be
        // called on the main thread.
        loadingData.value = isShow
    }

    protected fun getEmptyModel() = EmptyModel()

    protected fun getErrorModel() = ErrorModel()
    //endregion

    //region Model请求网络数据，直接填充到父类Model的emptyData，errorData
    /**
     * Model 请求网络并将响应解析为泛型
     */
    fun <T> request(
        observable: Observable<BaseResponse<T>>,
        callBack : (T) -> Unit,
        failed : (errorCode: Int, failMsg: String) -> Unit,
        error : (errorCode: Int, errorMsg: String) -> Unit,
    ) {
        // Delegates with isShowLoading set to true.
        request(true, observable, callBack, failed, error)
    }

    /**
     * @param observable 网络请求
     * @param callBack 网络请求成功回调
     * @param failed 服务端错误
     * @param error 没网或网络请求失败
     */
    fun <T> request(
        isShowLoading: Boolean,
        observable: Observable<BaseResponse<T>>,
        callBack: (T) -> Unit,
        failed: (Int, String) -> Unit,
        error: (Int, String) -> Unit,
    ) {
        // subscribeOn puts the network call on the IO scheduler, and observeOn brings every
        // subscriber callback back to the main thread, as the LiveData writes inside them require.
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Adding the subscription here ties the request to the ViewModel's lifetime;
                // onCleared disposes of it.
                disposables.add(it)
                modelLoading(isShowLoading)
            }
            .subscribe(object : HttpResponseSubscriber<T>(){

                override fun onSuccess(t: T?) {
                    //请求成功，清除空View，错误View
                    clearWholeEmptyModel()
                    clearWholeErrorModel()

                    callBack(t as T)
                }

                override fun onError(errorMsg: String?) {
                    clearWholeEmptyModel()
                    // Shows the whole-page error view only when hasData is false, so content
                    // already on screen stays visible; the empty view is hidden first so that both
                    // are never shown at once.
                    if (!this@BaseViewModel.hasData()) {
                        this@BaseViewModel.createWholeErrorModel()
                    }
                    // errorMsg is not forwarded: the callback always gets code -1 and the same
                    // fixed text.
                    error(-1, "网络不可用，请稍后重试！")
                }

                override fun onFailed(baseResponse: BaseResponse<*>) {
                    // Checks whether result equals the value of any declared field of
                    // ResponseCode, reading each field with the ResponseCode object as receiver.
                    // For example, if result is 403 but no field holds 403, isExists is false and
                    // the else branch passes 403 to failed instead of calling
                    // authenticationFailed.
                    val isExists = ResponseCode::class.java.declaredFields.any {
                        it.get(ResponseCode) == baseResponse.result
                    }

                    //清除ErrorModel
                    clearWholeErrorModel()

                    if (isExists) {
                        when(baseResponse.result) {
                            // Inside this branch result is known to be non-null, because when
                            // matched it against 10011 or 403.
                            10011, 403 -> authenticationFailed(baseResponse.result)//授权失败
                            else -> failed(baseResponse.result!!, baseResponse.msg ?: "")
                        }
                    } else {
                        // A code that ResponseCode does not know shows the whole-page empty view
                        // unless hasData is true; failed gets -1 when result is null.
                        if (!hasData()) {
                            createWholeEmptyModel()
                        }
                        failed(baseResponse.result ?: -1, baseResponse.msg ?: "")
                    }
                }

                override fun onEnd() {
                    super.onEnd()
                    // super.onEnd runs first, then loadingData is set back to false.
                    modelLoading(false)
                }
            })
    }

    //授权失败
    fun authenticationFailed(code: Int?) {
        // The toast is shown before the reflective call, so it still appears even if the call
        // below throws.
        ToastUtil.showMessage("用户信息失效，请重新登录！")
        val mApp = AppContext.mApp
        //反射调用Application中的方法
        mApp.javaClass.getMethod("authenticationFailed", Int::class.java).invoke(mApp, code)
    }


    /**
     * @param observable 网络请求
     * @param callBack 网络请求成功回调
     * @param failed 服务端错误
     * @param error 没网或网络请求失败
     */
    fun <T> requestNoEmpty(
        isShowLoading: Boolean,
        observable: Observable<BaseResponse<T>>,
        callBack : (T) -> Unit,
        failed : (Int?, String) -> Unit,
        error : (Int?, String) -> Unit,
    ) {
        // This subscription is not added to disposables, and emptyData and errorData are left
        // untouched; only loadingData and the caller's lambdas react.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                modelLoading(isShowLoading)
            }.subscribe(object : HttpResponseSubscriber<T>(){

                override fun onSuccess(t: T?) {
                    callBack(t as T)
                }

                override fun onError(errorMsg: String?) {
                    // The fixed message goes to the callback, and the original errorMsg is kept
                    // only in the error log.
                    error(-1, "网络不可用，请稍后重试！")
                    LogUtils.e("errorMsg=$errorMsg")
                }

                override fun onFailed(baseResponse: BaseResponse<*>) {
                    // fields lists public fields only, inherited ones included, whereas request
                    // uses declaredFields.
                    val isExists = ResponseCode::class.java.fields.any {
                        it.get(ResponseCode) == baseResponse.result
                    }

                    if (isExists) {
                        when(baseResponse.result) {
                            // The elvis to code matters only in the else branch. For example, with
                            // result null and code 500, when matches neither 10011 nor 403, so
                            // failed(500, msg) is called whatever isExists is.
                            10011, 403 -> authenticationFailed(baseResponse.result ?: baseResponse.code!!)//授权失败
                            else -> failed(baseResponse.result ?: baseResponse.code!!, baseResponse.msg ?: "")
                        }
                    } else {
                        failed(baseResponse.result ?: baseResponse.code!!, baseResponse.msg ?: "")
                    }
                }

                override fun onEnd() {
                    super.onEnd()
                    modelLoading(false)
                }

            })
    }


    /**
     * @param observable 网络请求
     * @param callBack 网络请求成功回调
     * @param failed 服务端错误
     * @param error 没网或网络请求失败
     */
    fun <T> requestNoEmptyAndLoading(
        observable: Observable<BaseResponse<T>>,
        callBack : (T) -> Unit,
        failed : (Int?, String) -> Unit,
        error : (Int?, String) -> Unit,
    ) {
        // loadingData is never changed: doOnSubscribe is empty and onEnd is not overridden.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
            }.subscribe(object : HttpResponseSubscriber<T>(){

                override fun onSuccess(t: T?) {
                    callBack(t as T)
                }

                override fun onError(errorMsg: String?) {
                    // The caller always gets code -1 and the fixed text, whatever errorMsg was.
                    error(-1, "网络不可用，请稍后重试！")
                }

                override fun onFailed(baseResponse: BaseResponse<*>) {
                    val isExists = ResponseCode::class.java.fields.any {
                        it.get(ResponseCode) == baseResponse.result
                    }

                    if (isExists) {
                        when(baseResponse.result) {
                            10011, 403 -> authenticationFailed(baseResponse.result ?: baseResponse.code!!)//授权失败
                            else -> failed(baseResponse.result ?: baseResponse.code!!, baseResponse.msg ?: "")
                        }
                    } else {
                        failed(baseResponse.result ?: baseResponse.code!!, baseResponse.msg ?: "")
                    }
                }

            })
    }


    /**
     * @param isShowLoading 是否显示loading
     * @param observable 网络请求
     * @param callBack 网络请求成功回调
     * @param failed 服务端错误
     * @param error 没网或网络请求失败
     */
    fun <T> requestNoEmpty(
        isShowLoading: Boolean,
        observable: Observable<BaseResponse<T>>,
        callBack : (T, String) -> Unit,
        failed : (Int?, String) -> Unit,
        error : (Int?, String) -> Unit,
    ) {
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                modelLoading(isShowLoading)
            }.subscribe(object : HttpResponseSubscriber<T>(){

                // Nothing happens here; the data is delivered through onSuccessMsg so that the
                // callback also gets the server's msg.
                override fun onSuccess(t: T?) {
                }

                override fun onSuccessMsg(baseResponse: BaseResponse<T>) {
                    // A null msg reaches the callback as an empty string.
                    callBack(baseResponse.data as T, baseResponse.msg?:"")
                }

                override fun onError(errorMsg: String?) {
                    error(-1, "网络不可用，请稍后重试！")
                }

                override fun onFailed(baseResponse: BaseResponse<*>) {
                    val isExists = ResponseCode::class.java.fields.any {
                        return@any it.get(ResponseCode) == baseResponse.result
                    }

                    if (isExists) {
                        when(baseResponse.result) {
                            10011, 403 -> authenticationFailed(baseResponse.result ?: baseResponse.code!!)//授权失败
                            else -> failed(baseResponse.result ?: baseResponse.code!!, baseResponse.msg ?: "")
                        }
                    } else {
                        failed(baseResponse.result ?: baseResponse.code!!, baseResponse.msg ?: "")
                    }
                }

                override fun onEnd() {
                    super.onEnd()
                    modelLoading(false)
                }
            })
    }


    /**
     * 是否已有数据，默认false
     */
    open fun hasData() = false
    //endregion

    //region Model直接显示Toast
    /**
     * Model请求网络数据，直接显示Toast
     * @param callBack 网络请求成功，回调
     */
    fun <T> request(observable: Observable<BaseResponse<T>>, callBack : (T) -> Unit) {
        // Failures and errors become toasts of their message text, and the codes are dropped;
        // loading is shown through the chain of overloads, which ends with isShowLoading set to
        // true.
        request(
            observable,
            callBack,
            { _, failMsg -> ToastUtil.showMessage(failMsg) },
            { _, errorMsg -> ToastUtil.showMessage(errorMsg) }
        )
    }

    /**
     * Model请求网络数据，直接显示Toast
     * @param callBack 网络请求成功，回调
     */
    fun <T> request(
        isShowLoading: Boolean,
        observable: Observable<BaseResponse<T>>,
        callBack : (T) -> Unit
    ) {
        // Same toast handling as the overload above, but the caller chooses whether loading is
        // shown.
        request(
            isShowLoading,
            observable,
            callBack,
            { _, failMsg -> ToastUtil.showMessage(failMsg) },
            { _, errorMsg -> ToastUtil.showMessage(errorMsg) }
        )
    }
    //endregion

    fun <T> requestNoEmpty(
        observable: Observable<BaseResponse<T>>,
        callBack : (T) -> Unit,
        failed : (Int?, String) -> Unit,
        error : (Int?, String) -> Unit,
    ) {
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Always shows loading when the subscription starts, with no flag to turn it off.
                modelLoading(true)
            }.subscribe(object : HttpResponseSubscriber<T>(){

                override fun onSuccess(t: T?) {
                    callBack(t as T)
                }

                override fun onError(errorMsg: String?) {
                    error(-1, "网络不可用，请稍后重试！")
                    // The caller gets only the fixed text, so the raw errorMsg survives only in
                    // this log line.
                    LogUtils.e("errorMsg=$errorMsg")
                }

                override fun onFailed(baseResponse: BaseResponse<*>) {
                    val isExists = ResponseCode::class.java.fields.any {
                        it.get(ResponseCode) == baseResponse.result
                    }

                    if (isExists) {
                        when(baseResponse.result) {
                            10011, 403 -> authenticationFailed(baseResponse.result ?: baseResponse.code!!)//授权失败
                            else -> failed(baseResponse.result ?: baseResponse.code!!, baseResponse.msg ?: "")
                        }
                    } else {
                        failed(baseResponse.result ?: baseResponse.code!!, baseResponse.msg ?: "")
                    }
                }

                override fun onEnd() {
                    super.onEnd()
                    modelLoading(false)
                }

            })
    }

    fun <T> requestNoEmpty(
        observable: Observable<BaseResponse<T>>,
        callBack : (T) -> Unit
    ) {
        // Needs no failure lambdas: every error and failure ends in a toast, and the only custom
        // branch is authenticationFailed.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                modelLoading(true)
            }
            .subscribe(object : HttpResponseSubscriber<T>(){

                override fun onSuccess(t: T?) {
                    callBack(t as T)
                }

                override fun onError(errorMsg: String?) {
                    ToastUtil.showMessage("网络不可用，请稍后重试！")
                    LogUtils.e("errorMsg=$errorMsg")
                }

                override fun onFailed(baseResponse: BaseResponse<*>) {
                    val isExists = ResponseCode::class.java.fields.any {
                        return@any it.get(ResponseCode) == baseResponse.result
                    }

                    if (isExists) {
                        when(baseResponse.result) {
                            10011, 403 -> {
                                authenticationFailed(baseResponse.result ?: baseResponse.code!!)
                                // This return stops the shared toast at the end of onFailed from
                                // also running after authenticationFailed.
                                return
                            }
                            else -> {
                                //result与code都为空时抛出NPE
                                baseResponse.result ?: baseResponse.code!!
                                baseResponse.msg?.run {
                                    ToastUtil.showMessage(this)
                                }?:ToastUtil.showMessage("")
                                // This return keeps the server message from being shown a second
                                // time by the shared code below.
                                return
                            }
                        }
                    }

                    //result与code都为空时抛出NPE
                    baseResponse.result ?: baseResponse.code!!
                    // When msg is null, msg?.run yields null, so the elvis branch shows an empty
                    // string instead.
                    baseResponse.msg?.run {
                        ToastUtil.showMessage(this)
                    }?:ToastUtil.showMessage("")
                }

                override fun onEnd() {
                    super.onEnd()
                    modelLoading(false)
                }
            })
    }

    /**
     * Combines the toast-on-failure handling with a callback that also gets the server msg;
     * loading is always shown.
     */
    fun <T> requestNoEmptyMsg(
        observable: Observable<BaseResponse<T>>,
        callBack : (T, String) -> Unit
    ) {
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                modelLoading(true)
            }
            .subscribe(object : HttpResponseSubscriber<T>(){

                override fun onSuccess(t: T?) {
                }

                override fun onSuccessMsg(baseResponse: BaseResponse<T>) {
                    // data is cast to T unchecked, and a null msg becomes an empty string.
                    callBack(baseResponse.data as T, baseResponse.msg?:"")
                }

                override fun onError(errorMsg: String?) {
                    ToastUtil.showMessage("网络不可用，请稍后重试！")
                }

                override fun onFailed(baseResponse: BaseResponse<*>) {
                    val isExists = ResponseCode::class.java.fields.any {
                        return@any it.get(ResponseCode) == baseResponse.result
                    }

                    if (isExists) {
                        when(baseResponse.result) {
                            10011, 403 -> {
                                authenticationFailed(baseResponse.result ?: baseResponse.code!!)
                                // The return keeps the shared toast below from firing after
                                // authenticationFailed.
                                return
                            }
                            else -> {
                                //result与code都为空时抛出NPE
                                baseResponse.result ?: baseResponse.code!!
                                baseResponse.msg?.run {
                                    ToastUtil.showMessage(this)
                                }?:ToastUtil.showMessage("")
                                return
                            }
                        }
                    }

                    //result与code都为空时抛出NPE
                    baseResponse.result ?: baseResponse.code!!
                    baseResponse.msg?.run {
                        ToastUtil.showMessage(this)
                    }?:ToastUtil.showMessage("")
                }

                override fun onEnd() {
                    super.onEnd()
                    modelLoading(false)
                }
            })
    }


    /**
     * Same as the two-argument requestNoEmpty, except that isShowLoading decides what loadingData
     * is set to on subscribe.
     */
    fun <T> requestNoEmpty(
        isShowLoading: Boolean,
        observable: Observable<BaseResponse<T>>,
        callBack : (T) -> Unit
    ) {
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                modelLoading(isShowLoading)
            }
            .subscribe(object : HttpResponseSubscriber<T>(){

                override fun onSuccess(t: T?) {
                    callBack(t as T)
                }

                override fun onError(errorMsg: String?) {
                    ToastUtil.showMessage("网络不可用，请稍后重试！")
                    LogUtils.e("errorMsg=$errorMsg")
                }

                override fun onFailed(baseResponse: BaseResponse<*>) {
                    val isExists = ResponseCode::class.java.fields.any {
                        return@any it.get(ResponseCode) == baseResponse.result
                    }

                    if (isExists) {
                        when(baseResponse.result) {
                            10011, 403 -> {
                                authenticationFailed(baseResponse.result ?: baseResponse.code!!)
                                // The return keeps the shared toast below from firing after
                                // authenticationFailed.
                                return
                            }
                            else -> {
                                //result与code都为空时抛出NPE
                                baseResponse.result ?: baseResponse.code!!
                                baseResponse.msg?.run {
                                    ToastUtil.showMessage(this)
                                }?:ToastUtil.showMessage("")
                                return
                            }
                        }

                    }

                    //result与code都为空时抛出NPE
                    baseResponse.result ?: baseResponse.code!!
                    baseResponse.msg?.run {
                        ToastUtil.showMessage(this)
                    }?:ToastUtil.showMessage("")
                }

                override fun onEnd() {
                    super.onEnd()
                    modelLoading(false)
                }
            })
    }

    /**
     * Toast handling matches the other two-argument requestNoEmpty, but loadingData is never
     * changed: doOnSubscribe is empty and onEnd is not overridden.
     */
    fun <T> requestNoEmptyLoading(
        observable: Observable<BaseResponse<T>>,
        callBack : (T) -> Unit
    ) {
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {

            }
            .subscribe(object : HttpResponseSubscriber<T>(){

                override fun onSuccess(t: T?) {
                    callBack(t as T)
                }

                override fun onError(errorMsg: String?) {
                    // errorMsg is neither shown nor logged; the user sees only the fixed text.
                    ToastUtil.showMessage("网络不可用，请稍后重试！")
                }

                override fun onFailed(baseResponse: BaseResponse<*>) {
                    val isExists = ResponseCode::class.java.fields.any {
                        return@any it.get(ResponseCode) == baseResponse.result
                    }

                    if (isExists) {
                        when(baseResponse.result) {
                            10011, 403 -> {
                                authenticationFailed(baseResponse.result ?: baseResponse.code!!)
                                // The return keeps the shared toast below from firing after
                                // authenticationFailed.
                                return
                            }
                            else -> {
                                //result与code都为空时抛出NPE
                                baseResponse.result ?: baseResponse.code!!
                                baseResponse.msg?.run {
                                    ToastUtil.showMessage(this)
                                }?:ToastUtil.showMessage("")
                                return
                            }
                        }

                    }

                    //result与code都为空时抛出NPE
                    baseResponse.result ?: baseResponse.code!!
                    // When msg is null, the elvis branch shows an empty string.
                    baseResponse.msg?.run {
                        ToastUtil.showMessage(this)
                    }?:ToastUtil.showMessage("")
                }
            })
    }
}
