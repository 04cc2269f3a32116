/*
 * Runs the login screen, which takes either a phone or email with a password, or a WeChat
 * authorization, and requires the agreement checkbox before either flow starts. A password login
 * is checked locally and then sent to AccountViewModel. A WeChat login sends an auth request; the
 * code comes back on the "wx_code" event bus and is exchanged on an IO coroutine. Results come
 * back through loginResult and thirdActionResult. Success connects the RongIM client with the
 * returned token, saves profile and credentials in ConfigHelper, and opens MainActivity.
 */
package com.dorraria.yuyi.v2.login

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.sdk.android.man.MANHitBuilders
import com.alibaba.sdk.android.man.MANServiceProvider
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.MetaDataUtils
import com.blankj.utilcode.util.SpanUtils
import com.idlefish.flutterboost.ListenerRemover
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.dorraria.appframework2.view.BaseActivity
import com.dorraria.woordee.orchardmodule.common.utils.SDKUtil
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.SealAppContext
import com.dorraria.yuyi.im.SealUserInfoManager
import com.dorraria.yuyi.im.databinding.ActivityLoginV2Binding
import com.dorraria.yuyi.im.db.RecordDBManager
import com.dorraria.yuyi.im.db.entity.RecordLogEntity
import com.dorraria.yuyi.im.http.bean.LoginResultBean
import com.dorraria.yuyi.im.server.utils.NLog
import com.dorraria.yuyi.im.ui.activity.MainActivity
import com.dorraria.yuyi.im.ui.activity.WebActivity
import com.dorraria.yuyi.im.utils.ToastUtil
import com.dorraria.yuyi.im.wxapi.WXInfo
import com.dorraria.yuyi.v2.helper.ConfigHelper
import com.dorraria.yuyi.v2.helper.GuideHelper
import com.dorraria.yuyi.v2.vmodel.AccountViewModel
import com.ut.mini.UTHitBuilders
import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.UserInfo
import java.net.URLDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

//新老用户登录页
class LoginActivityV2 : BaseActivity<AccountViewModel>() {


    lateinit var binding: ActivityLoginV2Binding

    /**
     * Holds the latest value from loginResult. loginRongIm and goToMain copy its token into
     * ConfigHelper; while it is null they keep the stored token.
     */
    private var loginResponse: LoginResultBean? = null

    private var remover: ListenerRemover? = null

    /**
     * Read by the thirdActionResult observer and by goToMain. While it is null, the binding extra,
     * the openid login and the WeChat statistic event are all skipped.
     */
    var wxInfo: WXInfo? = null

    /**
     * Captured on each password attempt so that goToMain saves exactly what was submitted. A
     * WeChat-only login leaves both empty, so empty values are saved.
     */
    private var phoneStr: String = ""
    private var passwordStr: String = ""

    /**
     * Records which flow the agreement popup's confirm callback resumes. Each button sets it
     * before calling its flow.
     */
    var action:Action = Action.LOGIN
    enum class Action {
        LOGIN, WX
    }
    /**
     * Built once, on first use. Confirming ticks the checkbox, whose listener also saves
     * GuideHelper.loginAgree, and then reruns the recorded flow, which now passes the agreement
     * check.
     */
    private val agreePopup: AgreePopup by lazy {
        AgreePopup(this) {
            binding.cbAgree.isChecked = true
            when (action) {
                Action.LOGIN -> login()
                Action.WX -> loginWx()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginV2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()

        initObserver()
    }

    private fun initView() {
        // Builds the agreement sentence with two non-underlined green click spans. Each span opens
        // WebActivity with a "url" and "title" extra.
        SpanUtils.with(binding.tvAgree).append("我已阅读和同意").append("《服务条款》").setClickSpan(
            ColorUtils.getColor(R.color.green_14BB8C), false
        ) {
            ActivityUtils.startActivity(this, Intent(this, WebActivity::class.java).apply {
                putExtra(
                    "url", URLDecoder.decode("https://filemanager.example/agreement_m.html")
                )
                putExtra("title", "服务条款")
            })
        }.append("和").append("《隐私协议》").setClickSpan(
            ColorUtils.getColor(R.color.green_14BB8C), false
        ) {

            ActivityUtils.startActivity(this, Intent(this, WebActivity::class.java).apply {
                putExtra(
                    "url", URLDecoder.decode("https://filemanager.example/privacy.html")
                )
                putExtra("title", "隐私协议")
            })
        }.create()

        // Switches the password between plain and masked text. The selection call keeps the cursor
        // at the end of the text after the switch.
        binding.cbPwdLook.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.etPwd.transformationMethod =
                if (isChecked) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
            binding.etPwd.setSelection(binding.etPwd.text.length)
        }

        // Single debouncing ignores quick repeat taps, so a double tap cannot start two
        // registrations or logins.
        ClickUtils.applySingleDebouncing(binding.tvRegister) {
            ActivityUtils.startActivity(this, RegisterActivityV2::class.java)
        }

        ClickUtils.applySingleDebouncing(binding.btnLogin) {
            action = Action.LOGIN
            login()
        }
        ClickUtils.applySingleDebouncing(binding.ivLoginWechat) {
            action = Action.WX
            loginWx()
        }

        binding.cbAgree.setOnCheckedChangeListener { _, isChecked ->
            GuideHelper.loginAgree = isChecked
        }

        paresIntent()
        binding.cbAgree.isChecked = GuideHelper.loginAgree
        binding.etPhone.setText(ConfigHelper.loginPhone)
        binding.etPhone.setSelection(binding.etPhone.text.toString().length)
        binding.etPwd.setText(ConfigHelper.loginPassword)
        binding.etPwd.setSelection(binding.etPwd.text.toString().length)
    }

    private fun paresIntent() {
        // The flags are checked in order, so if both are set only the other-device dialog shows.
        // The dialog is shown before its window content is replaced with the custom layout.
        if (intent.getBooleanExtra("kickedByOtherClient", false)) {
            ConfigHelper.loginPassword = ""
            val dialog = AlertDialog.Builder(this).create()
            dialog.show()
            val window = dialog.window
            window?.setContentView(R.layout.other_devices)
            window?.findViewById<TextView>(R.id.ok)?.setOnClickListener {
                dialog.cancel()
            }
        } else if (intent.getBooleanExtra("CONN_USER_BLOCKED", false)) {
            ConfigHelper.loginPassword = ""
            val dialog = AlertDialog.Builder(this).create()
            dialog.show()
            val window = dialog.window
            window?.setContentView(R.layout.conn_user_blocked)
            window?.findViewById<TextView>(R.id.ok)?.setOnClickListener {
                dialog.cancel()
            }
        }
    }

    override fun createViewModel() {
        mViewModel = ViewModelProvider(this).get(AccountViewModel::class.java)
        mViewModel?.allowRefresh = false
    }

    private fun initObserver() {
        mViewModel?.apply {
            // Stores the account's trId, name and avatar before connecting to IM, because the
            // connect callback reads the name and avatar from ConfigHelper.
            loginResult.observe(this@LoginActivityV2) {
                loginResponse = it
                SealUserInfoManager.getInstance().trID = it.trId
                ConfigHelper.nikeName = it.username
                ConfigHelper.portraitUri = it.avatar
                ConfigHelper.trId = it.trId
                loginRongIm()
            }
            // A value of 1 opens BindingActivityV2, carrying wxInfo as "third". Any other value
            // logs in again with the openid as a WeChat login. The type "2" event is sent in both
            // cases when wxInfo is set.
            thirdActionResult.observe(this@LoginActivityV2) {
                if (it == 1) {
                    ActivityUtils.startActivity(
                        this@LoginActivityV2,
                        Intent(this@LoginActivityV2, BindingActivityV2::class.java).apply {
                            wxInfo?.let { info ->
                                putExtra("third", info)
                            }
                        })
                } else {
                    wxInfo?.let {
                        login(
                            thirdId = it.openid,
                            loginType = LoginType.WX
                        )
                    }
                }
                wxInfo?.let {
                    //统计三方登录情况
                    setEvent("2", it.openid)
                }
            }
            // Receives the WeChat authorization code and starts the background token exchange.
            LiveEventBus.get("wx_code", String::class.java).observe(this@LoginActivityV2) {
                LogUtils.d(it)
                requestToken(it)
            }
            // A true value closes this screen; false is ignored.
            LiveEventBus.get("login_state", Boolean::class.java).observe(this@LoginActivityV2) {
                if (it) {
                    finish()
                }
            }
        }
    }

    /**
     * Checks run in this order: empty account, password length outside 6..20, a space in the
     * password, then the agreement. For example, "abc12" (5 chars) fails the length check and "abc
     * 1234" fails the space check. The click record and type "1" event are written as soon as the
     * request is sent, before any result.
     */
    fun login() {
        ConfigHelper.exit = false
        phoneStr = binding.etPhone.text.toString()
        passwordStr = binding.etPwd.text.toString()
        if (phoneStr.isEmpty()) {
            ToastUtil.showMessage(getString(R.string.phone_number_or_email))
            binding.etPhone.setShakeAnimation()
        } else if (passwordStr.length < 6 || passwordStr.length > 20) {
            ToastUtil.showMessage(getString(R.string.password))
            binding.etPwd.setShakeAnimation()
        } else if (passwordStr.contains(" ")) {
            ToastUtil.showMessage(getString(R.string.password_cannot_contain_spaces))
            binding.etPwd.setShakeAnimation()
        } else if (binding.cbAgree.isChecked) {
            mViewModel?.login(phone = phoneStr, pwd = passwordStr, loginType = LoginType.PASSWORD)
            saveLoginDB()
            setEvent("1", phoneStr)
        } else {
            XPopup.Builder(this).asCustom(agreePopup).show()
        }
    }

    /**
     * The app id comes from the app's manifest meta-data. The request scope asks WeChat for
     * user-info permission. Without the agreement, the same popup as the password flow is shown.
     */
    fun loginWx() {
        if (binding.cbAgree.isChecked) {
            val api = WXAPIFactory.createWXAPI(this, MetaDataUtils.getMetaDataInApp("wx_appid"))
            if (api.isWXAppInstalled) {
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                api.sendReq(req)
            } else {
                ToastUtil.showMessage(getString(R.string.wx_uninstall))
            }
        } else {
            XPopup.Builder(this).asCustom(agreePopup).show()
        }
    }

    /**
     * A token from the latest response overwrites the stored one. An empty token, or the literal
     * "[]", skips the IM connection and goes straight to goToMain. On success the returned user id
     * is saved, the user database is opened and the IM user cache is refreshed before moving on.
     */
    private fun loginRongIm() {
        loginResponse?.let {
            ConfigHelper.loginToken = it.token
        }
        if (ConfigHelper.loginToken.isNotEmpty() && ConfigHelper.loginToken != "[]") {
            RongIM.connect(ConfigHelper.loginToken, object : RongIMClient.ConnectCallback() {
                override fun onSuccess(p0: String?) {
                    ConfigHelper.loginId = p0 ?: ""
                    SealUserInfoManager.getInstance().openDB()
                    NLog.e("connect", "onSuccess userid:" + p0)
                    RongIM.getInstance().refreshUserInfoCache(
                        UserInfo(
                            p0,
                            ConfigHelper.nikeName,
                            Uri.parse(ConfigHelper.portraitUri)
                        )
                    )
                    SealUserInfoManager.getInstance().allUserInfo
                    SealAppContext.getInstance().setOfflineMessageDuration()
                    goToMain()
                }

                override fun onDatabaseOpened(p0: RongIMClient.DatabaseOpenStatus?) {

                }

                override fun onError(p0: RongIMClient.ConnectionErrorCode?) {
                    NLog.e("connect", "onError errorcode:" + p0!!.value)
                }

            })
        } else {
            goToMain()
        }
    }

    /**
     * A WeChat openid is saved only when the stored login type equals the WeChat value. Saving the
     * phone and password here is what prefills the fields on the next visit. finish() takes this
     * screen off the back stack.
     */
    private fun goToMain() {
        loginResponse?.let {
            ConfigHelper.loginToken = it.token
        }
        if (ConfigHelper.loginType == LoginType.WX.value) {
            wxInfo?.let {
                ConfigHelper.wxId = it.openid
            }
        }
        ConfigHelper.loginPhone = phoneStr
        ConfigHelper.loginPassword = passwordStr
        ToastUtil.showMessage(getString(R.string.login_success))
        SDKUtil.setTrId(SealUserInfoManager.getInstance().trID)
        ActivityUtils.startActivity(this, MainActivity::class.java)
        finish()
    }

    private fun saveLoginDB() {
        // Writes a local record of the login-button click through RecordDBManager.
        val entity = RecordLogEntity("user_login" + "", "", "user_login_click", "click", "", "login")
        RecordDBManager.insertDb(entity)
    }

    private fun requestToken(code: String) {
        // Runs on the IO dispatcher inside lifecycleScope, so the work is cancelled if the
        // activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            requestTokenWork(code, this@LoginActivityV2)
        }
    }

    /**
     * Uses the same pattern as requestToken: an IO coroutine tied to this activity's lifecycle.
     */
    fun requestUserInfo(token: String, openId: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            requestUserInfoWork(token, openId, this@LoginActivityV2)
        }
    }

    /**
     * Type "1" is sent with the phone for a password login, and type "2" with the WeChat openid,
     * as a custom analytics hit named "event_login_type".
     */
    fun setEvent(type: String, account: String) {
        val map = mutableMapOf<String, String>(
            "type" to type,
            "account" to account
        )
        val builder: UTHitBuilders.UTHitBuilder =
            MANHitBuilders.MANCustomHitBuilder("event_login_type")
                .setProperties(map)
        MANServiceProvider.getService().manAnalytics.defaultTracker.send(builder.build())
    }

    override fun onDestroy() {
        // The safe call makes this a no-op when no listener remover was stored; otherwise it runs
        // before the parent teardown.
        remover?.remove()
        super.onDestroy()
    }

    override fun onPageRefresh() {

    }

}
