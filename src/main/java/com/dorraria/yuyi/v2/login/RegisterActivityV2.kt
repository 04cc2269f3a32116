/*
 * Runs the phone registration screen: it checks the phone, SMS code and password fields, asks the
 * view model for a verification code and sends the registration request, including any install
 * parameters that ShareTrace reported. When the view model's login result arrives, the profile is
 * copied into ConfigHelper and SealUserInfoManager and the Rong IM connection starts; success, or
 * a missing token, leads to goToMain. The fields phoneStr, passwordStr and loginResponse are
 * written during validation or by the observer and read later by the connect and navigation steps.
 * Because the install callback is asynchronous, inCodeStr may still be null when register runs.
 */
package com.dorraria.yuyi.v2.login

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import cn.net.shoot.sharetracesdk.AppData
import cn.net.shoot.sharetracesdk.ShareTrace
import cn.net.shoot.sharetracesdk.ShareTraceInstallListener
import com.alibaba.sdk.android.man.MANHitBuilders
import com.alibaba.sdk.android.man.MANServiceProvider
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.dorraria.appframework2.view.BaseActivity
import com.dorraria.woordee.orchardmodule.common.utils.SDKUtil
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.SealAppContext
import com.dorraria.yuyi.im.SealUserInfoManager
import com.dorraria.yuyi.im.databinding.ActivityRegisterV2Binding
import com.dorraria.yuyi.im.http.bean.LoginResultBean
import com.dorraria.yuyi.im.server.utils.NLog
import com.dorraria.yuyi.im.ui.activity.MainActivity
import com.dorraria.yuyi.im.ui.activity.WebActivity
import com.dorraria.yuyi.im.utils.ToastUtil
import com.dorraria.yuyi.v2.helper.ConfigHelper
import com.dorraria.yuyi.v2.helper.GuideHelper
import com.dorraria.yuyi.v2.vmodel.AccountViewModel
import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.UserInfo
import java.net.URLDecoder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RegisterActivityV2 : BaseActivity<AccountViewModel>() {
    lateinit var binding: ActivityRegisterV2Binding
    /**
     * Only the loginResult observer sets this, and it does so before calling loginRongIm;
     * loginRongIm and goToMain do nothing with it while it is null.
     */
    private var loginResponse: LoginResultBean? = null
    private var phoneStr = ""
    private var codeStr = ""
    private var passwordStr = ""
    /**
     * Holds the install-trace paramsData and is passed as the last argument to doRegister; it
     * stays null if the trace fails or has not answered yet.
     */
    private var inCodeStr: String?=null

    /**
     * Lazy, so one popup instance is reused; its confirm action ticks the box and calls register
     * again, which this time gets past the agreement check.
     */
    private val agreePopup: AgreePopup by lazy {
        AgreePopup(this, {
            binding.cbAgree.isChecked=true;
            register(); })
    }

    override fun createViewModel() {
        mViewModel = ViewModelProvider(this)[AccountViewModel::class.java]
        // Turns the view model's refresh off; onPageRefresh below is empty.
        mViewModel?.allowRefresh = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterV2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this).init()
        initView()
        initObserver();
        // The result arrives later through the listener; onError is ignored, leaving inCodeStr
        // null.
        ShareTrace.getInstallTrace(object :ShareTraceInstallListener{
            override fun onInstall(p0: AppData?) {
                 inCodeStr = p0?.paramsData;
            }
            override fun onError(code: Int, message: String?) {
            }
        })
    }

    private fun initView() {
        SpanUtils.with(binding.tvAgree).append("我已阅读和同意")
            .append("《服务条款》").setClickSpan(ColorUtils.getColor(R.color.green_14BB8C), false) {
                var intent = Intent(this, WebActivity::class.java)
                intent.putExtra("url", URLDecoder.decode("https://docs.example/agreement_m.html"))
                intent.putExtra("title", "服务条款")
                ActivityUtils.startActivity(this, intent)
            }
            .append("和")
            .append("《隐私协议》").setClickSpan(ColorUtils.getColor(R.color.green_14BB8C), false) {
                var intent = Intent(this, WebActivity::class.java)
                intent.putExtra("url", URLDecoder.decode("https://docs.example/privacy.html"))
                intent.putExtra("title", "隐私协议")
                ActivityUtils.startActivity(this, intent)
            }
            .create();
        // Single debouncing drops repeated taps, so a fast double tap cannot run the handler
        // twice.
        ClickUtils.applySingleDebouncing(binding.ivBack) {
            onBackPressed()
        }
        //点击去登录
        ClickUtils.applySingleDebouncing(binding.tvLogin) {
            onBackPressed()
        }
        //点击获取验证码
        ClickUtils.applySingleDebouncing(binding.tvGetCode) {
            // The phone is read fresh on each tap; a blank field or any length other than 11
            // characters (for example 10) shows a toast, shakes the field and sends no request.
            phoneStr = binding.etPhone.text.toString()
            if (phoneStr.isEmpty()) {
                ToastUtil.showMessage(getString(R.string.phone_number_input))
                binding.etPhone.setShakeAnimation()
                return@applySingleDebouncing
            } else if (phoneStr.length != 11) {
                ToastUtil.showMessage(getString(R.string.phone_error))
                binding.etPhone.setShakeAnimation()
                return@applySingleDebouncing
            }
            // The seconds value from this request comes back through getVerifyCodeResult, which
            // drives the countdown set up in initObserver.
            mViewModel?.getVerifyCode(phoneStr, GetVerifyCodeType.REGISTER)
        }
        //点击注册
        ClickUtils.applySingleDebouncing(binding.btnRegister) {
            register()
        }
        // Keeps GuideHelper.loginAgree in step with the box, so the choice carries over to the
        // next time the screen opens.
        binding.cbAgree.setOnCheckedChangeListener { _, isChecked ->
            GuideHelper.loginAgree = isChecked

        }
        // Runs after the listener is attached, so restoring the saved state only writes the same
        // value back.
        binding.cbAgree.isChecked=GuideHelper.loginAgree
    }

    private fun initObserver() {
        // Counts down once per emitted seconds value. For 3: after 1s the button shows "2s" and is
        // disabled, after 2s it shows "1s", and after 3s it is enabled again with the get_code
        // text.
        mViewModel?.getVerifyCodeResult?.observe(this) { second ->
            lifecycleScope.launch {
                // A zero or negative value leaves the button as it is.
                if (second <= 0) return@launch

                for (i in 1..second) {
                    delay(1000)
                    if (i == second) {
                        binding.tvGetCode.isEnabled = true
                        binding.tvGetCode.text = getString(R.string.get_code)
                    } else {
                        binding.tvGetCode.isEnabled = false
                        binding.tvGetCode.text = "${second - i}s"
                    }
                }
            }
        }

        // Saves the name, avatar and trId before connecting, because loginRongIm and goToMain read
        // them from loginResponse and the singletons.
        mViewModel?.loginResult?.observe(this) { loginInfo ->

            loginResponse = loginInfo
            SealUserInfoManager.getInstance().trID = loginInfo.trId
            ConfigHelper.nikeName = loginInfo.username
            ConfigHelper.portraitUri = loginInfo.avatar
            ConfigHelper.trId = loginInfo.trId
            loginRongIm()
        }
    }

    /**
     * Sends a custom "event_register" hit whose properties map carries the given type and id.
     */
    private fun setEvent(type: String, id: String) {
        val map = mutableMapOf<String, String>()
        map["type"] = type
        map["thirdId"] = id
        val builder = MANHitBuilders.MANCustomHitBuilder("event_register").setProperties(map)
        MANServiceProvider.getService().manAnalytics.defaultTracker.send(builder.build());
    }

    /**
     * Each check shows its own toast and returns at the first failure, in this order: phone, code,
     * password length, confirmation length, match, then spaces.
     */
    fun register() {
        ConfigHelper.exit = false
        phoneStr = binding.etPhone.text.toString()
        codeStr = binding.etCode.text.toString()
        if (phoneStr.isEmpty()) {
            ToastUtil.showMessage(getString(R.string.phone_number_input))
            binding.etPhone.setShakeAnimation()
            return
        } else if (phoneStr.length != 11) {
            ToastUtil.showMessage(getString(R.string.phone_error))
            binding.etPhone.setShakeAnimation()
            return
        } else if (codeStr.isEmpty()) {
            ToastUtil.showMessage(getString(R.string.code_input))
            binding.etCode.setShakeAnimation()
            return
        } else if (binding.etPwd.text.toString().length < 6 || binding.etPwd.text.toString().length > 20 ) {
            ToastUtil.showMessage(getString(R.string.password))
            return
        } else if (binding.etPwdVerify.text.toString().length < 6 || binding.etPwdVerify.text.toString().length > 20 ) {
            ToastUtil.showMessage(getString(R.string.password))
            return
        } else if (!(binding.etPwd.text.toString() == binding.etPwdVerify.text.toString()) ) {
            ToastUtil.showMessage(getString(R.string.password_not_same))
            return
        }
        passwordStr = binding.etPwd.text.toString()
        if (passwordStr.isEmpty()) {
            ToastUtil.showMessage(getString(R.string.password_is_null))
            binding.etPwd.setShakeAnimation()
            return
        } else if (passwordStr.contains(" ")) {
            ToastUtil.showMessage(getString(R.string.password_cannot_contain_spaces))
            binding.etPwd.setShakeAnimation()
            return
        }
        // Without agreement, the popup is shown instead of sending the request; its confirm action
        // comes back here.
        if (binding.cbAgree.isChecked) {
            mViewModel?.doRegister(phoneStr, codeStr, passwordStr, null, null, null, null,inCodeStr)
            // The event is sent as soon as the request is sent, with type "1" and the phone as the
            // id, before any result is known.
            setEvent("1", phoneStr)
        } else {
            XPopup.Builder(this).asCustom(agreePopup).show()
        }
    }

    private fun loginRongIm() {
        loginResponse?.let {
            // A token that is empty or the literal "[]" skips the IM connection and goes straight
            // to the main screen.
            if (it.token.isNotEmpty() && it.token != "[]") {
                RongIM.connect(
                    it.token,
                    object : RongIMClient.ConnectCallback() {
                        override fun onDatabaseOpened(code: RongIMClient.DatabaseOpenStatus?) {

                        }

                        override fun onSuccess(userid: String?) {
                            // A null user id is stored as an empty string. The local DB is then
                            // opened and the cache refreshed with the registered name and avatar
                            // before navigating.
                            ConfigHelper.loginId = userid ?: ""
                            SealUserInfoManager.getInstance().openDB()
                            NLog.e("connect", "onSuccess userid:$userid")
                            val userInfo = UserInfo(
                                userid,
                                it.username,
                                Uri.parse(it.avatar)
                            )
                            RongIM.getInstance().refreshUserInfoCache(userInfo)
                            SealUserInfoManager.getInstance().allUserInfo
                            SealAppContext.getInstance().setOfflineMessageDuration()
                            goToMain()
                        }

                        // This logs, tells the user and returns to the previous screen so they can
                        // log in. goToMain() is reached only through onSuccess or the no-token branch.
                        override fun onError(errorCode: RongIMClient.ConnectionErrorCode) {
                            NLog.e("connect", "onError errorcode:${errorCode.value}")
                            ToastUtil.showMessage("注册成功，连接失败，请重新登录")
                            finish()
                        }
                    }
                )
            } else {
                goToMain()
            }
        }
    }

    /**
     * Stores the token (when present) and the entered phone and password, announces login_state
     * true, passes the trId to SDKUtil, then opens MainActivity.
     */
    fun goToMain() {
        loginResponse?.let {
            ConfigHelper.loginToken = it.token
        }
        ConfigHelper.loginPhone = phoneStr
        ConfigHelper.loginPassword = passwordStr
        ToastUtil.showMessage(getString(R.string.login_success))
        LiveEventBus.get<Boolean>("login_state").post(true)
        SDKUtil.setTrId(SealUserInfoManager.getInstance().trID)
        ActivityUtils.startActivity(this, MainActivity::class.java)
        // Finishing this screen keeps Back on MainActivity from returning to the registration
        // form.
        finish()
    }

    override fun onPageRefresh() {

    }
}
