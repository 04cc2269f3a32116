/*
 * Runs the account requests (login, registration, verification codes, third-party checks, account
 * cancellation, user info and the bindingWx calls) as RxJava calls through RetrofitUtils, and
 * republishes each result through a private MutableLiveData exposed as read-only LiveData. Every
 * method subscribes on the io scheduler and observes on the Android main thread, so the success,
 * error and failure callbacks run on the main thread and can assign LiveData values directly.
 * Loading state goes to BaseViewModel.modelLoading: some methods turn it on when the subscription
 * starts, and every method turns it off in onEnd. ConfigHelper is shared state: login and
 * doRegister write its loginType, the two cancel calls read it, and the bindingWx calls read
 * loginPhone and trId.
 */
package com.dorraria.yuyi.v2.vmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorraria.appframework2.bean.BaseResponse
import com.dorraria.appframework2.http.HttpResponseSubscriber
import com.dorraria.appframework2.model.ResponseCode
import com.dorraria.appframework2.utils.LogUtils
import com.dorraria.appframework2.utils.ToastUtil
import com.dorraria.appframework2.viewmodel.BaseViewModel
import com.dorraria.yuyi.im.http.bean.ActionBean
import com.dorraria.yuyi.im.http.bean.IMTokenResultBean
import com.dorraria.yuyi.im.http.bean.LoginResultBean
import com.dorraria.yuyi.im.http.bean.ResultCodeMsg
import com.dorraria.yuyi.im.server.response.UserInfo
import com.dorraria.yuyi.im.utils.CommonUtils
import com.dorraria.yuyi.im.utils.RetrofitUtils
import com.dorraria.yuyi.v2.helper.ConfigHelper
import com.dorraria.yuyi.v2.login.GetVerifyCodeType
import com.dorraria.yuyi.v2.login.LoginType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

// 用户相关
class AccountViewModel : BaseViewModel() {

    // 登录结果
    private val _loginResult = MutableLiveData<LoginResultBean>()
    /**
     * Shared by login and doRegister: both publish their LoginResultBean here, so one observer
     * receives either outcome.
     */
    val loginResult: LiveData<LoginResultBean> = _loginResult

    // 获取Token结果
    private val _getTokenResult = MutableLiveData<IMTokenResultBean>()
    /**
     * Set only by getToken, and only when its response body is non-null.
     */
    val getTokenResult: LiveData<IMTokenResultBean> = _getTokenResult

    // 第三方结果
    private val _thirdActionResult = MutableLiveData<Int>()
    /**
     * Carries the code field of the ActionBean returned by validateThird, not the bean itself.
     */
    val thirdActionResult: LiveData<Int> = _thirdActionResult

    // 获取验证码
    private val _getVerifyCodeResult = MutableLiveData<Int>()
    /**
     * Only ever set to the constant 60 by getVerifyCode; nothing from the response body is
     * forwarded.
     */
    val getVerifyCodeResult: LiveData<Int> = _getVerifyCodeResult

    // 验证注销结果
    private val _validateCancelResult = MutableLiveData<Boolean>()
    /**
     * Only ever set to true, by validateCancel; a failure leaves it unchanged, so observers never
     * receive false.
     */
    val validateCancelResult: LiveData<Boolean> = _validateCancelResult

    // 注销结果
    private val _cancelResult = MutableLiveData<Boolean>()
    /**
     * Only ever set to true, by doCancel; failures are reported by toast instead of through this
     * LiveData.
     */
    val cancelResult: LiveData<Boolean> = _cancelResult

    // 用户信息结果
    private val _userInfo = MutableLiveData<UserInfo>()
    /**
     * Filled by getUserInfo, the one method that goes through RetrofitUtils.api rather than api2.
     */
    val userInfo: LiveData<UserInfo> = _userInfo

    // 绑定微信
    private val _bindingWx = MutableLiveData<ResultCodeMsg?>()
    /**
     * Nullable because bindingWx publishes whatever onSuccess receives, including a null body.
     */
    val bindingWx: LiveData<ResultCodeMsg?> = _bindingWx

    // 查询是否绑定微信
    private val _querybindingWx = MutableLiveData<Boolean?>()
    /**
     * Nullable for the same reason: querybindingWx forwards a null answer unchanged.
     */
    val querybindingWx: LiveData<Boolean?> = _querybindingWx


    // 登录
    fun login(phone: String? = null, code: String? = null, pwd: String? = null, thirdId: String? = null, loginType: LoginType) {
        // The password is sent in two forms: hashed exactly as typed, and hashed after
        // lowercasing. Phone, code and thirdId are passed unchanged and may be null, depending on
        // which loginType the caller uses. modelLoading(true) runs when the subscription starts.
        RetrofitUtils.api2.login(phone, code, CommonUtils.md5(pwd), CommonUtils.md5(pwd?.lowercase()), thirdId, loginType.value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { modelLoading(true) }
                .subscribe(object : HttpResponseSubscriber<LoginResultBean>() {
                    // A null body is ignored, so neither ConfigHelper nor loginResult changes in
                    // that case.
                    override fun onSuccess(data: LoginResultBean?) {
                        data as LoginResultBean?
                        if (data != null) {
                            // This is stored before loginResult is set. Assigning value on the
                            // main thread notifies active observers at once, so they already see
                            // the new loginType, which validateCancel and doCancel later send.
                            ConfigHelper.loginType = loginType.value
                            _loginResult.value = data!!
                        }
                    }

                    // Transport errors show one fixed toast and log the raw message. No LiveData
                    // is touched, so observers see no update at all.
                    override fun onError(errorMsg: String?) {
                        ToastUtil.showMessage("\u7f51\u7edc\u4e0d\u53ef\u7528\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\uff01")
                        LogUtils.e("errorMsg=$errorMsg")
                    }

                    // For server-side failures, the result code is compared with the value of each
                    // public field of ResponseCode, read by reflection.
                    override fun onFailed(baseResponse: BaseResponse<*>) {
                        var s = ""
                        // The fields come from the Java class of ResponseCode, so only its public
                        // fields take part in the match.
                        for (field in ResponseCode::class.java.fields) {
                            // field[ResponseCode] calls Field.get on the ResponseCode instance. A
                            // match means the result equals one of its declared values.
                            if (field[ResponseCode] == baseResponse.result) {
                                // 10011 and 403 reach authenticationFailed only inside a match.
                                // For example, a result of 403 that no ResponseCode field holds
                                // skips this branch and falls through to the generic toast below.
                                if (baseResponse.result == 10011 || baseResponse.result == 403) {
                                    authenticationFailed(baseResponse.result
                                            ?: baseResponse.code!!)
                                } else {
                                    // The when has only an else branch, so every other matched
                                    // code shows the server's msg, or s when msg is null.
                                    when (baseResponse.result ?: baseResponse.code!!) {
                                        else -> ToastUtil.showMessage(baseResponse.msg
                                                ?: s)

                                    }
                                }
                                // Stops at the first matching field, so a value that several
                                // fields share produces only one message.
                                return
                            }
                        }
                        // 未知错误
                        ToastUtil.showMessage(baseResponse.msg ?: s)
                    }

                    // Runs the superclass's onEnd first, then clears the loading state that
                    // doOnSubscribe may have set.
                    override fun onEnd() {
                        super.onEnd()
                        modelLoading(false)
                    }
                })
    }

    // 获取IMToken
    fun getToken(trId: String) {
        // The subscription starts with modelLoading(false), so this call never shows a loading
        // state; onEnd sets false again.
        RetrofitUtils.api2.getImToken(trId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { modelLoading(false) }
                .subscribe(object : HttpResponseSubscriber<IMTokenResultBean>() {
                    // A null body is ignored; otherwise the IMTokenResultBean is published to
                    // getTokenResult.
                    override fun onSuccess(data: IMTokenResultBean?) {
                        data as IMTokenResultBean?
                        if (data != null) {
                            _getTokenResult.value = data!!
                        }
                    }

                    // Same fixed toast and log as in login's onError.
                    override fun onError(errorMsg: String?) {
                        ToastUtil.showMessage("\u7f51\u7edc\u4e0d\u53ef\u7528\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\uff01")
                        LogUtils.e("errorMsg=$errorMsg")
                    }

                    // Same ResponseCode matching as in login: 10011 and 403 among the matched
                    // codes call authenticationFailed, and everything else shows msg.
                    override fun onFailed(baseResponse: BaseResponse<*>) {
                        var s = ""
                        for (field in ResponseCode::class.java.fields) {
                            if (field[ResponseCode] == baseResponse.result) {
                                if (baseResponse.result == 10011 || baseResponse.result == 403) {
                                    authenticationFailed(baseResponse.result
                                            ?: baseResponse.code!!)
                                } else {
                                    when (baseResponse.result ?: baseResponse.code!!) {
                                        else -> ToastUtil.showMessage(baseResponse.msg
                                                ?: s)

                                    }
                                }
                                return
                            }
                        }
                        // 未知错误
                        ToastUtil.showMessage(baseResponse.msg ?: s)
                    }

                    // Clears the loading state, which this call never turned on.
                    override fun onEnd() {
                        super.onEnd()
                        modelLoading(false)
                    }
                })
    }

    // 验证第三方账号是否存在
    fun validateThird(thirdId: String, loginType: LoginType) {
        // Sends the third-party id together with loginType.value, and keeps loading off while the
        // check runs.
        RetrofitUtils.api2.validateThird(thirdId, loginType.value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { modelLoading(false) }
                .subscribe(object : HttpResponseSubscriber<ActionBean>() {
                    override fun onSuccess(data: ActionBean?) {
                        data as ActionBean?
                        if (data != null) {
                            // Unlike the value assignments elsewhere, postValue queues the update
                            // for a later main-thread pass, even though this callback already runs
                            // there. Two posts before that pass deliver only the later code.
                            _thirdActionResult.postValue(data!!.code)
                        }
                    }

                    // Network errors leave thirdActionResult unchanged.
                    override fun onError(errorMsg: String?) {
                        ToastUtil.showMessage("\u7f51\u7edc\u4e0d\u53ef\u7528\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\uff01")
                        LogUtils.e("errorMsg=$errorMsg")
                    }

                    // Failure mapping identical to login's.
                    override fun onFailed(baseResponse: BaseResponse<*>) {
                        var s = ""
                        for (field in ResponseCode::class.java.fields) {
                            if (field[ResponseCode] == baseResponse.result) {
                                if (baseResponse.result == 10011 || baseResponse.result == 403) {
                                    authenticationFailed(baseResponse.result
                                            ?: baseResponse.code!!)
                                } else {
                                    when (baseResponse.result ?: baseResponse.code!!) {
                                        else -> ToastUtil.showMessage(baseResponse.msg
                                                ?: s)

                                    }
                                }
                                return
                            }
                        }
                        // 未知错误
                        ToastUtil.showMessage(baseResponse.msg ?: s)
                    }

                    // Clears the loading state after the check ends.
                    override fun onEnd() {
                        super.onEnd()
                        modelLoading(false)
                    }
                })
    }

    // 获取验证码
    fun getVerifyCode(phone: String, type: GetVerifyCodeType, thirdId: String? = null) {
        // The argument order differs from the signature: thirdId is passed before type.value.
        RetrofitUtils.api2.getVerifyCode(phone, thirdId, type.value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { modelLoading(false) }
                .subscribe(object : HttpResponseSubscriber<ActionBean>() {
                    // The ActionBean's fields are never read; only its being non-null matters.
                    override fun onSuccess(data: ActionBean?) {
                        data as ActionBean?
                        if (data != null) {
                            // Emits 60 whatever the body holds. A repeated success sets 60 again,
                            // and LiveData still dispatches that to active observers.
                            _getVerifyCodeResult.value = 60
                        }
                    }

                    // No value is emitted on error, so an observer waiting for 60 receives
                    // nothing.
                    override fun onError(errorMsg: String?) {
                        ToastUtil.showMessage("\u7f51\u7edc\u4e0d\u53ef\u7528\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\uff01")
                        LogUtils.e("errorMsg=$errorMsg")
                    }

                    // Same failure mapping as login.
                    override fun onFailed(baseResponse: BaseResponse<*>) {
                        var s = ""
                        for (field in ResponseCode::class.java.fields) {
                            if (field[ResponseCode] == baseResponse.result) {
                                if (baseResponse.result == 10011 || baseResponse.result == 403) {
                                    authenticationFailed(baseResponse.result
                                            ?: baseResponse.code!!)
                                } else {
                                    when (baseResponse.result ?: baseResponse.code!!) {
                                        else -> ToastUtil.showMessage(baseResponse.msg
                                                ?: s)

                                    }
                                }
                                return
                            }
                        }
                        // 未知错误
                        ToastUtil.showMessage(baseResponse.msg ?: s)
                    }

                    // Clears the loading state after the request finishes.
                    override fun onEnd() {
                        super.onEnd()
                        modelLoading(false)
                    }
                })
    }

    /**
     * 注册
     *
     * @param phone    手机号
     * @param code     验证码
     * @param password 用户密码
     * @param thirdId  第三方id
     * @param nikeName 第三方昵称
     * @param imgUrl   第三方头像
     * @param inCode   角色ID
     */
    fun doRegister(phone: String, code: String, password: String, thirdId: String? = null, nikeName: String? = null, imgUrl: String? = null, thirdType: LoginType? = null, inCode: String? = null) {
        // Unlike login, only the lowercased password is hashed, giving a single value. thirdType
        // is sent as its value, or null when absent.
        RetrofitUtils.api2.doRegister(phone, code, CommonUtils.md5(password.lowercase()), thirdId, nikeName, imgUrl, thirdType?.value, inCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { modelLoading(true) }
                .subscribe(object : HttpResponseSubscriber<LoginResultBean>() {
                    // A null body is ignored, leaving ConfigHelper.loginType untouched.
                    override fun onSuccess(data: LoginResultBean?) {
                        data as LoginResultBean?
                        if (data != null) {
                            // With no thirdType the stored type falls back to CODE. For example, a
                            // plain phone registration records LoginType.CODE.value, while a
                            // third-party one records that type's value.
                            ConfigHelper.loginType = (thirdType?.value ?: LoginType.CODE.value)
                            // Published on the same LiveData as login, so a successful
                            // registration reaches observers exactly like a login.
                            _loginResult.value = data!!
                        }
                    }

                    override fun onError(errorMsg: String?) {
                        ToastUtil.showMessage("\u7f51\u7edc\u4e0d\u53ef\u7528\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\uff01")
                        LogUtils.e("errorMsg=$errorMsg")
                    }

                    // Same failure mapping as login.
                    override fun onFailed(baseResponse: BaseResponse<*>) {
                        var s = ""
                        for (field in ResponseCode::class.java.fields) {
                            if (field[ResponseCode] == baseResponse.result) {
                                if (baseResponse.result == 10011 || baseResponse.result == 403) {
                                    authenticationFailed(baseResponse.result
                                            ?: baseResponse.code!!)
                                } else {
                                    when (baseResponse.result ?: baseResponse.code!!) {
                                        else -> ToastUtil.showMessage(baseResponse.msg
                                                ?: s)

                                    }
                                }
                                return
                            }
                        }
                        // 未知错误
                        ToastUtil.showMessage(baseResponse.msg ?: s)
                    }

                    // Clears the loading state turned on at subscribe time.
                    override fun onEnd() {
                        super.onEnd()
                        modelLoading(false)
                    }
                })
    }

    // 验证注销
    fun validateCancel(phone: String? = null, code: String? = null, pwd: String? = null, thirdId: String? = null) {
        // Reads ConfigHelper.loginType, which login and doRegister write on success. Whatever
        // ConfigHelper holds at call time is what gets sent. The password is hashed in the same
        // two forms as in login.
        RetrofitUtils.api2.validateCancel(phone, code, CommonUtils.md5(pwd), CommonUtils.md5(pwd?.lowercase()), thirdId, ConfigHelper.loginType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { modelLoading(true) }
                .subscribe(object : HttpResponseSubscriber<ActionBean>() {
                    // The ActionBean's contents are not inspected; a non-null body alone counts as
                    // success.
                    override fun onSuccess(data: ActionBean?) {
                        data as ActionBean?
                        if (data != null) {
                            // Emits true only; there is no false path here.
                            _validateCancelResult.value = true
                        }
                    }

                    override fun onError(errorMsg: String?) {
                        ToastUtil.showMessage("\u7f51\u7edc\u4e0d\u53ef\u7528\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\uff01")
                        LogUtils.e("errorMsg=$errorMsg")
                    }

                    // Same failure mapping as login.
                    override fun onFailed(baseResponse: BaseResponse<*>) {
                        var s = ""
                        for (field in ResponseCode::class.java.fields) {
                            if (field[ResponseCode] == baseResponse.result) {
                                if (baseResponse.result == 10011 || baseResponse.result == 403) {
                                    authenticationFailed(baseResponse.result
                                            ?: baseResponse.code!!)
                                } else {
                                    when (baseResponse.result ?: baseResponse.code!!) {
                                        else -> ToastUtil.showMessage(baseResponse.msg
                                                ?: s)

                                    }
                                }
                                return
                            }
                        }
                        // 未知错误
                        ToastUtil.showMessage(baseResponse.msg ?: s)
                    }

                    // Clears the loading state after validation.
                    override fun onEnd() {
                        super.onEnd()
                        modelLoading(false)
                    }
                })
    }

    // 注销
    fun doCancel(phone: String? = null, code: String? = null, pwd: String? = null, thirdId: String? = null) {
        // Takes the same arguments as validateCancel, including the stored loginType. It is a
        // separate request, and nothing in this class requires validateCancel to succeed first.
        RetrofitUtils.api2.doCancel(phone, code, CommonUtils.md5(pwd), CommonUtils.md5(pwd?.lowercase()), thirdId, ConfigHelper.loginType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { modelLoading(true) }
                .subscribe(object : HttpResponseSubscriber<ActionBean>() {
                    override fun onSuccess(data: ActionBean?) {
                        data as ActionBean?
                        if (data != null) {
                            // Publishes true only for a non-null body.
                            _cancelResult.value = true
                        }
                    }

                    override fun onError(errorMsg: String?) {
                        ToastUtil.showMessage("\u7f51\u7edc\u4e0d\u53ef\u7528\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\uff01")
                        LogUtils.e("errorMsg=$errorMsg")
                    }

                    // Same failure mapping as login; cancelResult is not touched on failure.
                    override fun onFailed(baseResponse: BaseResponse<*>) {
                        var s = ""
                        for (field in ResponseCode::class.java.fields) {
                            if (field[ResponseCode] == baseResponse.result) {
                                if (baseResponse.result == 10011 || baseResponse.result == 403) {
                                    authenticationFailed(baseResponse.result
                                            ?: baseResponse.code!!)
                                } else {
                                    when (baseResponse.result ?: baseResponse.code!!) {
                                        else -> ToastUtil.showMessage(baseResponse.msg
                                                ?: s)

                                    }
                                }
                                return
                            }
                        }
                        // 未知错误
                        ToastUtil.showMessage(baseResponse.msg ?: s)
                    }

                    // Clears the loading state after cancellation.
                    override fun onEnd() {
                        super.onEnd()
                        modelLoading(false)
                    }
                })
    }

    // 获取账户信息
    fun getUserInfo(thirdId: String) {
        // Uses RetrofitUtils.api instead of api2, and keeps loading off.
        RetrofitUtils.api.getUserInfo(thirdId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { modelLoading(false) }
                .subscribe(object : HttpResponseSubscriber<UserInfo>() {
                    // A null body is ignored, so userInfo keeps its previous value.
                    override fun onSuccess(data: UserInfo?) {
                        data as UserInfo?
                        if (data != null) {
                            _userInfo.value = data!!
                        }
                    }

                    override fun onError(errorMsg: String?) {
                        ToastUtil.showMessage("\u7f51\u7edc\u4e0d\u53ef\u7528\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\uff01")
                        LogUtils.e("errorMsg=$errorMsg")
                    }

                    // Same failure mapping as login.
                    override fun onFailed(baseResponse: BaseResponse<*>) {
                        var s = ""
                        for (field in ResponseCode::class.java.fields) {
                            if (field[ResponseCode] == baseResponse.result) {
                                if (baseResponse.result == 10011 || baseResponse.result == 403) {
                                    authenticationFailed(baseResponse.result
                                            ?: baseResponse.code!!)
                                } else {
                                    when (baseResponse.result ?: baseResponse.code!!) {
                                        else -> ToastUtil.showMessage(baseResponse.msg
                                                ?: s)

                                    }
                                }
                                return
                            }
                        }
                        // 未知错误
                        ToastUtil.showMessage(baseResponse.msg ?: s)
                    }

                    // Clears the loading state.
                    override fun onEnd() {
                        super.onEnd()
                        modelLoading(false)
                    }
                })
    }

    // 绑定微信
    fun bindingWx(wxId: String) {
        // Sends the phone held in ConfigHelper.loginPhone together with wxId. The phone is read
        // when the request is built, so it must be set before this call.
        RetrofitUtils.api2.bindingWx(ConfigHelper.loginPhone, wxId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { modelLoading(true) }
                .subscribe(object : HttpResponseSubscriber<ResultCodeMsg>() {
                    // Unlike most handlers here, a null body is published as null instead of being
                    // ignored.
                    override fun onSuccess(data: ResultCodeMsg?) {
                        data as ResultCodeMsg?
                        _bindingWx.value = data
                    }

                    override fun onError(errorMsg: String?) {
                        ToastUtil.showMessage("\u7f51\u7edc\u4e0d\u53ef\u7528\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\uff01")
                        LogUtils.e("errorMsg=$errorMsg")
                    }

                    // Same failure mapping as login; bindingWx is not updated on failure.
                    override fun onFailed(baseResponse: BaseResponse<*>) {
                        var s = ""
                        for (field in ResponseCode::class.java.fields) {
                            if (field[ResponseCode] == baseResponse.result) {
                                if (baseResponse.result == 10011 || baseResponse.result == 403) {
                                    authenticationFailed(baseResponse.result
                                            ?: baseResponse.code!!)
                                } else {
                                    when (baseResponse.result ?: baseResponse.code!!) {
                                        else -> ToastUtil.showMessage(baseResponse.msg
                                                ?: s)

                                    }
                                }
                                return
                            }
                        }
                        // 未知错误
                        ToastUtil.showMessage(baseResponse.msg ?: s)
                    }

                    // Clears the loading state turned on at subscribe time.
                    override fun onEnd() {
                        super.onEnd()
                        modelLoading(false)
                    }
                })
    }

    // 查询是否绑定微信
    fun querybindingWx() {
        // The method takes no arguments and queries with ConfigHelper.trId, read at call time.
        RetrofitUtils.api2.querybindingWx(ConfigHelper.trId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { modelLoading(true) }
                .subscribe(object : HttpResponseSubscriber<Boolean>() {
                    // Forwards the answer even when null, so observers must handle true, false and
                    // null.
                    override fun onSuccess(data: Boolean?) {
                        data as Boolean?
                        _querybindingWx.value = data
                    }

                    override fun onError(errorMsg: String?) {
                        ToastUtil.showMessage("\u7f51\u7edc\u4e0d\u53ef\u7528\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\uff01")
                        LogUtils.e("errorMsg=$errorMsg")
                    }

                    // Same failure mapping as login.
                    override fun onFailed(baseResponse: BaseResponse<*>) {
                        var s = ""
                        for (field in ResponseCode::class.java.fields) {
                            if (field[ResponseCode] == baseResponse.result) {
                                if (baseResponse.result == 10011 || baseResponse.result == 403) {
                                    authenticationFailed(baseResponse.result
                                            ?: baseResponse.code!!)
                                } else {
                                    when (baseResponse.result ?: baseResponse.code!!) {
                                        else -> ToastUtil.showMessage(baseResponse.msg
                                                ?: s)

                                    }
                                }
                                return
                            }
                        }
                        // 未知错误
                        ToastUtil.showMessage(baseResponse.msg ?: s)
                    }

                    // Clears the loading state, ending the last request type in this class.
                    override fun onEnd() {
                        super.onEnd()
                        modelLoading(false)
                    }
                })
    }
}
