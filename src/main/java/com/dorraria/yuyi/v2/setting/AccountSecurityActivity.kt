package com.dorraria.yuyi.v2.setting

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.MetaDataUtils
import com.dorraria.appframework2.view.BaseActivity
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.utils.ToastUtil
import com.dorraria.yuyi.v2.helper.ConfigHelper
import com.dorraria.yuyi.v2.vmodel.AccountViewModel
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * The account's security settings: the phone the account is registered with, whether a WeChat
 * account is bound (an unbound one is bound through WeChat's authorization), and the entry to
 * cancelling the account.
 */
class AccountSecurityActivity : BaseActivity<AccountViewModel>() {

    private var wxBound = false

    override fun createViewModel() {
        mViewModel = ViewModelProvider(this).get(AccountViewModel::class.java)
        mViewModel?.allowRefresh = false
    }

    override fun onPageRefresh() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_security)
        setTitle(getString(R.string.account_security))

        val phone = ConfigHelper.loginPhone
        findViewById<TextView>(R.id.tv_security_phone).text =
            if (phone.length == 11) phone.replaceRange(3, 7, "****") else phone
        val wechat = findViewById<TextView>(R.id.tv_security_wechat)
        mViewModel?.querybindingWx?.observe(this) {
            wxBound = it == true
            wechat.setText(if (wxBound) R.string.wechat_bound else R.string.wechat_unbound)
        }
        ClickUtils.applySingleDebouncing(findViewById(R.id.rl_security_wechat)) {
            if (!wxBound) {
                val api = WXAPIFactory.createWXAPI(this, MetaDataUtils.getMetaDataInApp("wx_appid"))
                if (api.isWXAppInstalled) {
                    api.sendReq(SendAuth.Req().apply { scope = "snsapi_userinfo" })
                } else {
                    ToastUtil.showMessage(getString(R.string.wx_uninstall))
                }
            }
        }
        mViewModel?.querybindingWx()
    }
}
