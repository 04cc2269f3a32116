package com.dorraria.yuyi.v2.flutter

import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.dorraria.woordee.orchardmodule.common.helper.AccountHelper
import com.dorraria.woordee.orchardmodule.common.utils.SDKUtil
import com.dorraria.yuyi.im.SealAppContext
import com.dorraria.yuyi.im.SealUserInfoManager
import com.dorraria.yuyi.im.ui.activity.MainActivity
import com.dorraria.yuyi.v2.helper.ConfigHelper
import com.dorraria.yuyi.v2.helper.EventConst
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.ListenerRemover
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import io.rong.imkit.RongIM

/**
 * Hosts the Flutter login page (loginPage). When the page has logged the user in, it sends
 * "loginSuccess" with the login's answer (trId, token, username, avatar) and what the page knows of
 * the login (phone, loginType, and the password of a password login); the host saves them where
 * the native login saves them, connects the IM with the token, opens the main screen and closes.
 */
class FlutterLoginActivity : FlutterBoostActivity() {

    private var loginRemover: ListenerRemover? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loginRemover = FlutterBoost.instance().addEventListener(NativeRouter.LOGIN_SUCCESS) { _, arguments ->
            loginSuccess(arguments)
        }
    }

    private fun loginSuccess(arguments: Map<String, Any>?) {
        arguments?.let {
            (it["trId"] as String?)?.let { trId -> ConfigHelper.trId = trId }
            (it["token"] as String?)?.let { token -> ConfigHelper.loginToken = token }
            (it["username"] as String?)?.let { name -> ConfigHelper.nikeName = name }
            (it["avatar"] as String?)?.let { avatar -> ConfigHelper.portraitUri = avatar }
            (it["phone"] as String?)?.let { phone -> ConfigHelper.loginPhone = phone }
            (it["password"] as String?)?.let { password -> ConfigHelper.loginPassword = password }
            (it["loginType"] as String?)?.let { type -> ConfigHelper.loginType = type }
        }
        ConfigHelper.exit = false
        SealUserInfoManager.getInstance().trID = ConfigHelper.trId
        SDKUtil.setTrId(ConfigHelper.trId)
        AccountHelper.updateToken(ConfigHelper.trId)
        if (ConfigHelper.loginToken.isNotEmpty()) {
            RongIM.connect(ConfigHelper.loginToken, SealAppContext.getInstance().connectCallback)
        }
        LiveEventBus.get<Boolean>(EventConst.LOGIN_STATE).post(true)
        ActivityUtils.startActivity(this, MainActivity::class.java)
        finish()
    }

    override fun onDestroy() {
        loginRemover?.remove()
        super.onDestroy()
    }
}
