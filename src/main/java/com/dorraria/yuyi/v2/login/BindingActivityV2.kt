/*
 * Collects a phone number, SMS code and password to register an account bound to a WeChat identity
 * from the intent, then signs the user in. Button clicks send requests to AccountViewModel. Its
 * getVerifyCodeResult LiveData starts a countdown on the code button. Its loginResult LiveData
 * stores the response, copies user fields into ConfigHelper and connects RongIM with the returned
 * token. Only after that connection succeeds, or when no usable token came back, goToMain saves
 * the credentials, broadcasts the login state and opens MainActivity.
 */
package com.dorraria.yuyi.v2.login

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import cn.net.shoot.sharetracesdk.AppData
import cn.net.shoot.sharetracesdk.ShareTrace
import cn.net.shoot.sharetracesdk.ShareTraceInstallListener
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dorraria.appframework2.view.BaseActivity
import com.dorraria.woordee.orchardmodule.common.utils.SDKUtil
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.SealAppContext
import com.dorraria.yuyi.im.SealUserInfoManager
import com.dorraria.yuyi.im.databinding.ActivityBindingV2Binding
import com.dorraria.yuyi.im.http.bean.LoginResultBean
import com.dorraria.yuyi.im.server.utils.NLog
import com.dorraria.yuyi.im.ui.activity.MainActivity
import com.dorraria.yuyi.im.utils.ToastUtil
import com.dorraria.yuyi.im.wxapi.WXInfo
import com.dorraria.yuyi.v2.helper.ConfigHelper
import com.dorraria.yuyi.v2.vmodel.AccountViewModel
import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.UserInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * @describe :绑定和注册账号的页面
 */
internal class BindingActivityV2 : BaseActivity<AccountViewModel>() {
    lateinit var binding: ActivityBindingV2Binding

    /**
     * Set by the loginResult observer and read later by loginRongIm and goToMain; stays null until
     * a registration succeeds.
     */
    private var loginResponse: LoginResultBean? = null
    private var phoneStr = ""

    private var codeStr = ""

    private var passwordStr = ""



    /**
     * Referral parameter from ShareTrace's install callback; stays null if that callback has not
     * fired yet or reported an error, and is then sent as null with the registration.
     */
    private var inCodeStr: String?= null
    /**
     * Third-party account from the "third" extra; when it is absent, the openid, nickname and
     * avatar passed to the view model are all null.
     */
    private var wxInfo: WXInfo?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBindingV2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this).init()
        initView()
        initObserver()
        parseIntent()
        // The listener is called back asynchronously, so a quick tap on the bind button can
        // register before inCodeStr is filled.
        ShareTrace.getInstallTrace(object: ShareTraceInstallListener{
            override fun onInstall(appData: AppData?) {
                //appData为传入的渠道参数
                inCodeStr = appData?.paramsData

            }

            override fun onError(p0: Int, p1: String?) {

            }
        })
    }

    private fun initView() {
        ClickUtils.applySingleDebouncing(binding.ivBack) {
            onBackPressed()
        }

        ClickUtils.applySingleDebouncing(binding.btnBind) {
            //绑定或者注册
            register()
        }

        // Uses the same 11-character phone check as register(), but requests a code of type
        // REGISTER tied to the WeChat openid.
        ClickUtils.applySingleDebouncing(binding.tvGetCode) {
            phoneStr = binding.etPhone.text.toString() //获取输入的手机号码
            if (phoneStr.isEmpty()) {
                ToastUtil.showMessage(getString(R.string.phone_number_input))
                binding.etPhone.setShakeAnimation()
            } else if (phoneStr.length != 11) {
                ToastUtil.showMessage(getString(R.string.phone_error))
                binding.etPhone.setShakeAnimation()
            } else {
                //发送验证
                mViewModel?.getVerifyCode(phoneStr, GetVerifyCodeType.REGISTER, wxInfo?.openid)
            }
        }

    }

    override fun onPageRefresh() {
    }


    override fun createViewModel() {
        //初始化mViewModel
        mViewModel = ViewModelProvider(this)[AccountViewModel::class.java]
        mViewModel?.allowRefresh = false
    }

    private fun initObserver() {
        //获取验证码
        mViewModel?.getVerifyCodeResult?.observe(this) {
            // it is the countdown length in seconds. For example, 60 shows "59s" after one second
            // and "1s" after 59, then re-enables the button with its original text at 60. A value
            // of zero or less leaves the loop empty.
            lifecycleScope.launch {
                for (i in 1..it) {
                    delay(1000L)
                    if (i == it) {
                        binding.tvGetCode.isEnabled = true
                        binding.tvGetCode.text = getString(R.string.get_code)
                    } else {
                        binding.tvGetCode.isEnabled = false
                        binding.tvGetCode.text = (it - i).toString() + "s"
                    }
                }
            }
        }
        //登录 或者注册
        mViewModel?.loginResult?.observe(this) {
            // Kept in a field because loginRongIm and goToMain read it instead of taking a
            // parameter.
            loginResponse = it

            //设置im 用户id
            SealUserInfoManager.getInstance().trID = it.trId
            ConfigHelper.nikeName = it.username
            ConfigHelper.portraitUri = it.avatar
            ConfigHelper.trId = it.trId
            loginRongIm()
        }
    }

    private fun parseIntent() {
        wxInfo = intent.getParcelableExtra("third")
    }

    private fun register() {
        // Cleared before any validation, so it is reset even when the form is rejected.
        ConfigHelper.exit = false
        phoneStr = binding.etPhone.text.toString() //获取输入的手机号码
        codeStr = binding.etCode.text.toString() //获取输入的验证码
        // 逻辑判断
        if (phoneStr.isEmpty()) {
            ToastUtil.showMessage(getString(R.string.phone_number_input))
            binding.etPhone.setShakeAnimation()
            return
        }
        if (phoneStr.length != 11) {
            ToastUtil.showMessage(getString(R.string.phone_error))
            binding.etPhone.setShakeAnimation()
            return
        }
        if (codeStr.isEmpty()) {
            ToastUtil.showMessage(getString(R.string.code_input))
            binding.etCode.setShakeAnimation()
            return
        }

        // Both fields must be 6 to 20 characters long and identical before the password is taken;
        // each failure only shows a toast.
        if (binding.etPwd.text.toString().length < 6 || binding.etPwd.text.toString().length > 20 || binding.etPwdVerify.text.toString().length < 6 || binding.etPwdVerify.text.toString().length > 20) {
            ToastUtil.showMessage(getString(R.string.password))
        } else if (binding.etPwd.text.toString() != binding.etPwdVerify.text.toString()) {
            //两次输入密码不同提醒
            ToastUtil.showMessage(getString(R.string.password_not_same))
        } else {
            passwordStr = binding.etPwd.text.toString()
            if (passwordStr.isEmpty()) {
                ToastUtil.showMessage(getString(R.string.password_is_null))
                binding.etPwd.setShakeAnimation()
                return
            }

            // A space anywhere in the password is rejected, e.g. "abc 123" fails even though its
            // length passes.
            if (passwordStr.contains(" ")) {
                ToastUtil.showMessage(getString(R.string.password_cannot_contain_spaces))
                binding.etPwd.setShakeAnimation()
                return
            }

            // 注册并绑定微信
            mViewModel?.doRegister(phoneStr, codeStr, passwordStr,wxInfo?.openid, wxInfo?.nikeName, wxInfo?.headImg , LoginType.WX,inCodeStr)
        }
    }

    private fun loginRongIm() {
        val input = loginResponse ?: return

        // A token that is empty or the literal "[]" skips the RongIM connection and goes straight
        // to goToMain.
        if (input.token.isNotEmpty() && input.token != "[]") {
            RongIM.connect(input.token, object : RongIMClient.ConnectCallback() {
                override fun onSuccess(userid: String?) {
                    // The user id from RongIM becomes loginId; a null id is stored as an empty
                    // string.
                    ConfigHelper.loginId = userid ?: ""
                    SealUserInfoManager.getInstance().openDB()
                    NLog.e(
                        "connect", "onSuccess userid:$userid"
                    )

                    // Gives the signed-in user's cache entry the name and avatar from the
                    // registration response.
                    RongIM.getInstance().refreshUserInfoCache(
                        UserInfo(
                            userid, input.username,
                            Uri.parse(input.avatar)
                        )
                    )

                    SealUserInfoManager.getInstance().allUserInfo
                    // 设置离线消息时长
                    SealAppContext.getInstance().setOfflineMessageDuration()

                    //跳转到主页
                    goToMain()
                }

                // The account already exists at this point, so the user is told to log in again
                // and the screen closes without calling goToMain or storing the token.
                override fun onError(errorCode: RongIMClient.ConnectionErrorCode?) {
                    NLog.e(
                        "connect", "onError errorcode:" + errorCode!!.value
                    )
                    ToastUtil.showMessage("注册成功，连接失败，请重新登录")
                    finish()
                }

                override fun onDatabaseOpened(code: RongIMClient.DatabaseOpenStatus?) {}
            })
        } else {
            goToMain()
        }
    }

    fun goToMain() {
        loginResponse?.run {
            ConfigHelper.loginToken = token
        }
        // The WeChat openid is saved only when ConfigHelper.loginType already equals WX's value
        // "3"; this class never sets loginType itself.
        if (LoginType.WX.value == ConfigHelper.loginType) {
            wxInfo?.run {
                ConfigHelper.wxId = openid
            }
        }
        ConfigHelper.loginPhone = phoneStr
        ConfigHelper.loginPassword = passwordStr
        ToastUtil.showMessage(getString(R.string.login_success))
        // Subscribers to "login_state" receive true before MainActivity starts and this screen
        // finishes.
        LiveEventBus.get<Boolean>("login_state").post(true)
        SDKUtil.trId = ConfigHelper.trId
        ActivityUtils.startActivity(this@BindingActivityV2, MainActivity::class.java)
        finish()
    }
}
