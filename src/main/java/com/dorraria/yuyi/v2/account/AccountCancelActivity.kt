/*
 * Runs account cancellation as up to four screens, tracked in currentStep: step0 re-authenticates
 * through WeChat, step1 checks a verification code or password, step2 shows the notice and takes
 * consent, and step3 shows the result. Only step0 or step1 is entered directly. LiveData results
 * from AccountViewModel, wired in initObserver, move the flow on: a true validateCancelResult
 * opens step2 and a true cancelResult opens step3. On the WeChat path, loginWx starts
 * authorisation and the code comes back on the "wx_code" event. requestToken then swaps that code
 * for an openid and compares it with the stored wxId. The mode field, set in step1, picks whether
 * the input is a code or a password for both the check and the final doCancel call.
 */
package com.dorraria.yuyi.v2.account

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.MetaDataUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SpanUtils
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.dorraria.appframework2.view.BaseActivity
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.databinding.ActivityAccountCancelBinding
import com.dorraria.yuyi.im.server.broadcast.BroadcastManager
import com.dorraria.yuyi.im.ui.activity.WebActivity
import com.dorraria.yuyi.im.utils.ToastUtil
import com.dorraria.yuyi.v2.helper.ConfigHelper
import com.dorraria.yuyi.v2.login.GetVerifyCodeType
import com.dorraria.yuyi.v2.login.LoginType
import com.dorraria.yuyi.v2.login.wxApiHost
import com.dorraria.yuyi.v2.vmodel.AccountViewModel
import java.io.IOException
import java.net.URLDecoder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class AccountCancelActivity : BaseActivity<AccountViewModel>() {

    lateinit var binding: ActivityAccountCancelBinding
    /**
     * Holds the visible screen, 0 to 3; onBackPressed reads it to block leaving from screen 3.
     */
    private var currentStep = 0
    /**
     * Starts as PHONE and is switched to ACCOUNT by step1 when the login type is PASSWORD; step2
     * reads it again to pick the doCancel arguments.
     */
    var mode = Mode.PHONE
    /**
     * Filled only in step1 from ConfigHelper.loginPhone, so it stays empty on the step0 path,
     * where doCancel does not use it.
     */
    private var phoneStr = ""
    /**
     * Set when the next button is tapped in step1 and reused by step2 as the code or password
     * passed to doCancel.
     */
    private var edCodeStr = ""

    enum class Mode {
        PHONE, ACCOUNT
    }

    /**
     * Creates the AccountViewModel through ViewModelProvider so it is tied to this activity, and
     * turns allowRefresh off before any observer is attached.
     */
    override fun createViewModel() {
        mViewModel = this.run {
            ViewModelProvider(this).get(AccountViewModel::class.java)
        }
        mViewModel?.allowRefresh = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountCancelBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Uses dark status bar icons and places the title bar below the status bar.
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            titleBar(binding.commonTitle.root)
            init()
        }
        // binding must be inflated before these calls, since both initView and initObserver touch
        // its views.
        initView()
        initObserver()
    }

    private fun initView() {
        binding.commonTitle.tvTitle.setTextColor(ColorUtils.getColor(R.color.black_3))
        binding.commonTitle.ivBack.setColorFilter(ColorUtils.getColor(R.color.gray_6))
        binding.commonTitle.tvTitle.text = "注销申请"
        ClickUtils.applySingleDebouncing(binding.commonTitle.ivBack) {
            onBackPressed()
        }

        // WX and APPlE login types both start at step0, whose button calls loginWx; every other
        // login type goes straight to step1.
        when (ConfigHelper.loginType) {
            LoginType.WX.value, LoginType.APPlE.value -> {
                step0()
            }

            else -> {
                step1()
            }
        }
    }

    /**
     * Shows only the check button, leaving the three step layouts invisible, until the WeChat
     * check succeeds and validateCancelResult opens step2.
     */
    private fun step0() {
        binding.btnCheckUser.visibility = View.VISIBLE
        binding.layoutCheckUser.root.visibility = View.INVISIBLE
        binding.layoutCancelNote.root.visibility = View.INVISIBLE
        binding.layoutCancelResult.root.visibility = View.INVISIBLE
        currentStep = 0

        ClickUtils.applySingleDebouncing(
            binding.btnCheckUser
        ) {
            loginWx()
        }
    }

    private fun step1() {
        binding.btnCheckUser.visibility = View.GONE
        binding.layoutCheckUser.root.visibility = View.VISIBLE
        binding.layoutCancelNote.root.visibility = View.INVISIBLE
        binding.layoutCancelResult.root.visibility = View.INVISIBLE
        currentStep = 1
        // Shared between the TextWatcher, which rewrites it on each edit, and the next button
        // listener, which reads it; it starts false, so a tap before any typing is rejected.
        var checkInput = false

        phoneStr = ConfigHelper.loginPhone
        // Masks the middle of an 11-digit number: replaceRange(3, 7) swaps indices 3 to 6, so
        // 13812345678 becomes 138****5678. Any other length is shown as it is.
        if (phoneStr.length == 11) {
            binding.layoutCheckUser.tvPhone.text = phoneStr.replaceRange(3, 7, "****")
        } else {
            binding.layoutCheckUser.tvPhone.text = phoneStr
        }

        // Password logins hide the get-code button and take masked text of up to 20 characters;
        // all other logins take a numeric code capped at 4 digits.
        if (ConfigHelper.loginType == LoginType.PASSWORD.value) {
            mode = Mode.ACCOUNT
            binding.layoutCheckUser.tvGetCode.visibility = View.GONE
            binding.layoutCheckUser.edCode.hint = getString(R.string.password_input)
            binding.layoutCheckUser.edCode.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            binding.layoutCheckUser.edCode.filters = arrayOf(InputFilter.LengthFilter(20))
        } else {
            mode = Mode.PHONE
            binding.layoutCheckUser.tvGetCode.visibility = View.VISIBLE
            binding.layoutCheckUser.edCode.hint = getString(R.string.code_input)
            binding.layoutCheckUser.edCode.inputType = InputType.TYPE_CLASS_NUMBER
            binding.layoutCheckUser.edCode.filters = arrayOf(InputFilter.LengthFilter(4))
        }

        // Requests a code of type CANCEL for phoneStr; the countdown in initObserver starts when
        // getVerifyCodeResult emits.
        ClickUtils.applySingleDebouncing(
            binding.layoutCheckUser.tvGetCode
        ) {
            mViewModel?.getVerifyCode(phoneStr, GetVerifyCodeType.CANCEL)
        }

        binding.layoutCheckUser.edCode.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }

                // Only the button background follows checkInput here; whether the step may go on
                // is decided when the next button is tapped.
                override fun afterTextChanged(s: Editable?) {
                    // A code has exactly 4 digits, a password 6 to 20 characters
                    checkInput = when (mode) {
                        Mode.PHONE -> {
                            s.toString().length == 4
                        }

                        Mode.ACCOUNT -> {
                            val length = s.toString().length
                            length in 6..20
                        }
                    }
                    binding.layoutCheckUser.btnNext.background = ResourceUtils.getDrawable(
                        if (checkInput) R.drawable.bg_btn_verify else R.drawable.bg_btn_verify_uncheck
                    )
                }
            }
        )

        // Checks in order: empty input gives a prompt and a shake, input that fails checkInput
        // gives an error toast, and otherwise validateCancel runs; only a true result from it
        // opens step2.
        ClickUtils.applySingleDebouncing(
            binding.layoutCheckUser.btnNext
        ) {
            KeyboardUtils.hideSoftInput(this)
            edCodeStr = binding.layoutCheckUser.edCode.text.toString()
            if (edCodeStr.isEmpty()) {
                when (mode) {
                    Mode.PHONE -> {
                        ToastUtil.showMessage(getString(R.string.code_input))
                    }

                    Mode.ACCOUNT -> {
                        ToastUtil.showMessage(getString(R.string.password_input))
                    }
                }
                binding.layoutCheckUser.edCode.setShakeAnimation()
            } else {
                if (checkInput) {
                    when (mode) {
                        Mode.PHONE -> {
                            mViewModel?.validateCancel(ConfigHelper.loginPhone, edCodeStr)
                        }

                        Mode.ACCOUNT -> {
                            // In ACCOUNT mode the entered text must equal the stored
                            // ConfigHelper.loginPassword before validateCancel is called. For
                            // example, a 6-character entry that differs from it shows
                            // password_error and makes no call.
                            if (edCodeStr == ConfigHelper.loginPassword) {
                                mViewModel?.validateCancel(ConfigHelper.loginPhone, null, edCodeStr)
                            } else {
                                ToastUtil.showMessage(getString(R.string.password_error))
                            }
                        }
                    }
                } else {
                    // Reached when the input is non-empty but the wrong length, for example 3
                    // digits in PHONE mode or 5 characters in ACCOUNT mode.
                    when (mode) {
                        Mode.PHONE -> {
                            ToastUtil.showMessage(getString(R.string.verification_code_error))
                        }

                        Mode.ACCOUNT -> {
                            ToastUtil.showMessage(getString(R.string.password_error))
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the cancellation notice. The content text scrolls by itself, and two clickable spans
     * in the agreement line each open WebActivity with a url and a title extra.
     */
    private fun step2() {
        binding.btnCheckUser.visibility = View.GONE
        binding.layoutCheckUser.root.visibility = View.INVISIBLE
        binding.layoutCancelNote.root.visibility = View.VISIBLE
        binding.layoutCancelResult.root.visibility = View.INVISIBLE
        currentStep = 2

        binding.layoutCancelNote.tvContent.movementMethod = ScrollingMovementMethod.getInstance()
        SpanUtils.with(binding.layoutCancelNote.tvAgree)
            .append("我已阅读并知晓了上述内容及")
            .append("《服务条款》")
            .setClickSpan(ColorUtils.getColor(R.color.green_14BB8C), false) {
                val intent = Intent(this, WebActivity::class.java)
                intent.putExtra("url", URLDecoder.decode("https://docs.example/agreement_m.html"))
                intent.putExtra("title", "服务条款")
                ActivityUtils.startActivity(this, intent)
            }
            .append("和")
            .append("《隐私协议》")
            .setClickSpan(ColorUtils.getColor(R.color.green_14BB8C), false) {
                val intent = Intent(this, WebActivity::class.java)
                intent.putExtra("url", URLDecoder.decode("https://docs.example/privacy.html"))
                intent.putExtra("title", "隐私协议")
                ActivityUtils.startActivity(this, intent)
            }
            .create()

        // Ticking the box enables the commit button and unticking disables it again.
        binding.layoutCancelNote.cbAgree.setOnCheckedChangeListener { compoundButton, b ->
            binding.layoutCancelNote.btnCommit.isEnabled = b
        }

        ClickUtils.applySingleDebouncing(
            binding.layoutCancelNote.btnCommit
        ) {
            // The arguments follow how the account was checked. WX and APPlE logins pass only the
            // stored wxId. Other logins pass phoneStr with edCodeStr, in the code slot for PHONE
            // mode or in the password slot for ACCOUNT mode.
            when (ConfigHelper.loginType) {
                LoginType.WX.value, LoginType.APPlE.value -> {
                    mViewModel?.doCancel(null, null, null, ConfigHelper.wxId)
                }

                else -> {
                    when (mode) {
                        Mode.PHONE -> {
                            mViewModel?.doCancel(phoneStr, edCodeStr)
                        }

                        Mode.ACCOUNT -> {
                            mViewModel?.doCancel(phoneStr, null, edCodeStr)
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the result screen and hides the back icon. From here only the complete button leads
     * away, because onBackPressed ignores presses at step 3.
     */
    private fun step3() {
        binding.btnCheckUser.visibility = View.GONE
        binding.layoutCheckUser.root.visibility = View.INVISIBLE
        binding.layoutCancelNote.root.visibility = View.INVISIBLE
        binding.layoutCancelResult.root.visibility = View.VISIBLE
        binding.commonTitle.ivBack.visibility = View.INVISIBLE
        binding.commonTitle.tvTitle.text = "注销结果"
        currentStep = 3

        ClickUtils.applySingleDebouncing(
            binding.layoutCancelResult.btnComplete
        ) {
            // Sends the "EXIT" broadcast through BroadcastManager and leaves closing the screens
            // to whatever receives it.
            BroadcastManager.getInstance(this).sendBroadcast("EXIT")
        }
    }

    override fun onBackPressed() {
        // Leaving is only possible through the complete button once the account is cancelled
        if (currentStep != 3) {
            super.onBackPressed()
        }
    }

    /**
     * Every observer is bound to this activity's lifecycle, and none is attached if mViewModel is
     * null.
     */
    private fun initObserver() {

        mViewModel?.let {
            it.getVerifyCodeResult.observe(this) {
                // Counts down once per second until the code may be requested again
                lifecycleScope.launch {
                    // The emitted value is the wait in seconds. With 60, each pass waits a second
                    // and shows 60 - i, so the label reads 59 down to 1. At i = 60 the button is
                    // enabled again with the get_code text. The button stays enabled during the
                    // first second.
                    for (i in 1..it) {
                        delay(1000)
                        if (i != it) {
                            binding.layoutCheckUser.tvGetCode.isEnabled = false
                            binding.layoutCheckUser.tvGetCode.text = "重新发送(${it - i}S)"
                        } else {
                            binding.layoutCheckUser.tvGetCode.isEnabled = true
                            binding.layoutCheckUser.tvGetCode.text = getString(R.string.get_code)
                        }
                    }
                }
            }


            // A false result leaves the user on the current screen.
            it.validateCancelResult.observe(this) {
                if (it) {
                    step2()
                }
            }

            it.cancelResult.observe(this) {
                if (it) {
                    step3()
                }
            }

            // Receives the WeChat auth code posted on this event key once authorisation returns,
            // and hands it to requestToken.
            LiveEventBus.get("wx_code", String::class.java).observe(this) {
                LogUtils.d(it)
                requestToken(it)
            }
        }
    }

    override fun onPageRefresh() {

    }

    /**
     * Reads the app id from the manifest meta-data "wx_appid" and asks WeChat for the
     * snsapi_userinfo scope. If WeChat is not installed, only a toast is shown and step0 stays on
     * screen.
     */
    private fun loginWx() {
        val iwxapi = WXAPIFactory.createWXAPI(this, MetaDataUtils.getMetaDataInApp("wx_appid"))
        if (iwxapi.isWXAppInstalled) {
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            iwxapi.sendReq(req)
        } else {
            ToastUtil.showMessage(getString(R.string.wx_uninstall))
        }
    }

    // Exchanges the WeChat auth code for the openid and checks it against the bound account
    private fun requestToken(code: String) {
        // The call is queued with enqueue, so the OkHttp callbacks run on OkHttp's own threads. A
        // new client with a 30-second read timeout and no retry on connection failure is built for
        // each code.
        lifecycleScope.launch(Dispatchers.IO) {
            OkHttpClient().newBuilder().let { builder ->
                builder.retryOnConnectionFailure(false)
                builder.readTimeout(30, TimeUnit.SECONDS)
                builder.build().newCall(
                    Request.Builder()
                        .url("${wxApiHost}sns/oauth2/access_token?appid=${MetaDataUtils.getMetaDataInApp("wx_appid")}&secret=${MetaDataUtils.getMetaDataInApp("wx_secret")}&code=$code&grant_type=authorization_code")
                        .get()
                        .build()
                ).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        ToastUtil.showMessage(getString(R.string.check_error))
                    }

                    override fun onResponse(call: Call, response: Response) {
                        response.body?.apply {
                            // Reads "openid" from the JSON body and goes back to the main thread,
                            // because the views and toasts used next must be touched there.
                            JsonUtils.getString(string(), "openid").let {
                                runOnUiThread {
                                    // Only an openid equal to the stored wxId goes on to
                                    // validateCancel, passed as the fourth argument. Any mismatch
                                    // shows check_error and leaves the flow at step0.
                                    if(ConfigHelper.wxId == it){
                                        mViewModel?.validateCancel(null, null, null, it)
                                    }else{
                                        ToastUtil.showMessage(getString(R.string.check_error))
                                    }
                                }
                            }
                        }
                    }
                })
            }
        }
    }
}
