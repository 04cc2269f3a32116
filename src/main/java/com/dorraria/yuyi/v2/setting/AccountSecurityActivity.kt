/*
 * Shows the account's phone, masked, and its WeChat binding, and binds WeChat. A tap on the
 * unbound WeChat row asks the WeChat app for an auth code. The code comes back on the WX_CODE
 * event and is traded off the main thread for the user's openid, which bindingWx sends. Every
 * bindingWx answer triggers querybindingWx again, and that answer rewrites the row. The screen's
 * only state is wxBound and wxAsked; the click handler and the observers change them on the main
 * thread.
 */
package com.dorraria.yuyi.v2.setting

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.MetaDataUtils
import com.dorraria.appframework2.view.BaseActivity
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.utils.ToastUtil
import com.dorraria.yuyi.v2.account.AccountCancelActivity
import com.dorraria.yuyi.v2.helper.ConfigHelper
import com.dorraria.yuyi.v2.helper.EventConst
import com.dorraria.yuyi.v2.login.requestWxToken
import com.dorraria.yuyi.v2.vmodel.AccountViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The account's security settings: the phone the account is registered with, whether a WeChat
 * account is bound (an unbound one is bound through WeChat's authorization: the code WeChat hands
 * back is traded for the user's openid, which the server binds), and the entry to cancelling the
 * account.
 */
class AccountSecurityActivity : BaseActivity<AccountViewModel>() {

    /**
     * Stays false until querybindingWx answers exactly true, so a null or false answer, or no
     * answer yet, leaves the row acting as unbound.
     */
    private var wxBound = false

    /** Whether this screen asked WeChat for a code (other screens ask for theirs too). */
    private var wxAsked = false

    override fun createViewModel() {
        mViewModel = ViewModelProvider(this).get(AccountViewModel::class.java)
        mViewModel?.allowRefresh = false
    }

    /**
     * Left empty, so a page refresh from the base activity reloads nothing; the binding state is
     * read only in onCreate and after each bind answer.
     */
    override fun onPageRefresh() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_security)
        setTitle(getString(R.string.account_security))

        // An 11-character phone has its middle four characters hidden: "12345678901" becomes
        // "123****8901". Any other length, including empty, is shown as it is.
        val phone = ConfigHelper.loginPhone
        findViewById<TextView>(R.id.tv_security_phone).text =
            if (phone.length == 11) phone.replaceRange(3, 7, "****") else phone
        val wechat = findViewById<TextView>(R.id.tv_security_wechat)
        mViewModel?.querybindingWx?.observe(this) {
            wxBound = it == true
            wechat.setText(if (wxBound) R.string.wechat_bound else R.string.wechat_unbound)
        }
        // Repeated quick taps count once. When the account is already bound, a tap does nothing.
        ClickUtils.applySingleDebouncing(findViewById(R.id.rl_security_wechat)) {
            if (!wxBound) {
                val api = WXAPIFactory.createWXAPI(this, MetaDataUtils.getMetaDataInApp("wx_appid"))
                if (api.isWXAppInstalled) {
                    // The flag takes sendReq's result, so if the WeChat app did not accept the
                    // request, a code arriving later is ignored here.
                    wxAsked = api.sendReq(SendAuth.Req().apply { scope = "snsapi_userinfo" })
                } else {
                    ToastUtil.showMessage(getString(R.string.wx_uninstall))
                }
            }
        }
        // WX_CODE carries the codes of every screen that asks WeChat, so only a code this screen
        // asked for goes on. The flag is cleared before the network call so that the same or a
        // repeated post is not traded twice.
        LiveEventBus.get(EventConst.WX_CODE, String::class.java).observe(this) { code ->
            if (!wxAsked) return@observe
            wxAsked = false
            // requestWxToken blocks on the network, so it runs on the IO dispatcher. Only the
            // openid (second) is kept. The toast and the view model call go back to the main
            // thread.
            lifecycleScope.launch(Dispatchers.IO) {
                val openId = requestWxToken(code)?.second
                runOnUiThread {
                    if (openId == null) {
                        ToastUtil.showMessage(getString(R.string.check_error))
                    } else {
                        mViewModel?.bindingWx(openId)
                    }
                }
            }
        }
        // Whatever the bind answer, the state is read again from the server, so the row shows the
        // server's binding rather than assuming the bind succeeded.
        mViewModel?.bindingWx?.observe(this) {
            mViewModel?.querybindingWx()
        }
        ClickUtils.applySingleDebouncing(findViewById(R.id.rl_account_cancel)) {
            ActivityUtils.startActivity(this, AccountCancelActivity::class.java)
        }
        // The first read; the observer registered above draws its answer.
        mViewModel?.querybindingWx()
    }
}
