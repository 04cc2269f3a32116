package com.dorraria.yuyi.v2.login

import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.MetaDataUtils
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.http.ServiceFactory
import com.dorraria.yuyi.im.utils.ToastUtil
import com.dorraria.yuyi.im.wxapi.WXInfo
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request

/** WeChat's API host; the backend setting points it at the stand-in, as it does the app's own hosts. */
val wxApiHost: String
    get() = ServiceFactory.backendUrl() ?: "https://api.weixin.qq.com/"

/**
 * One GET to WeChat's API (run off the main thread): the answer's text, or null when WeChat cannot
 * be reached or answers with an error.
 */
private fun wxGet(path: String): String? {
    val client = OkHttpClient.Builder().retryOnConnectionFailure(false).readTimeout(30, TimeUnit.SECONDS).build()
    return try {
        client.newCall(Request.Builder().url(wxApiHost + path).get().build()).execute().use { response ->
            response.body?.string()?.takeIf { response.isSuccessful && JsonUtils.getInt(it, "errcode", 0) == 0 }
        }
    } catch (e: IOException) {
        null
    }
}

/**
 * Trades a WeChat auth code with WeChat for an access token and the user's openid (run off the main
 * thread); null when WeChat refuses the code or cannot be reached.
 */
fun requestWxToken(code: String): Pair<String, String>? {
    val appId = MetaDataUtils.getMetaDataInApp("wx_appid")
    val secret = MetaDataUtils.getMetaDataInApp("wx_secret")
    val answer = wxGet("sns/oauth2/access_token?appid=$appId&secret=$secret&code=$code&grant_type=authorization_code")
        ?: return null
    val token = JsonUtils.getString(answer, "access_token")
    val openId = JsonUtils.getString(answer, "openid")
    return if (token.isNullOrEmpty() || openId.isNullOrEmpty()) null else token to openId
}

/**
 * The WeChat code the login received: trades it for an access token and the user's openid, then
 * asks for the user's info with them. A code WeChat refuses ends the login with a message.
 */
fun requestTokenWork(code: String, activity: LoginActivityV2) {
    val (token, openId) = requestWxToken(code) ?: run {
        activity.runOnUiThread { ToastUtil.showMessage(activity.getString(R.string.check_error)) }
        return
    }
    activity.requestUserInfo(token, openId)
}

/**
 * Reads the WeChat user's nickname and head image, keeps them on the login screen as its WXInfo,
 * and asks the server whether an account is bound to that openid (the login screen then logs in
 * with it or opens the binding screen).
 */
fun requestUserInfoWork(token: String, openId: String, activity: LoginActivityV2) {
    val answer = wxGet("sns/userinfo?access_token=$token&openid=$openId")
    activity.runOnUiThread {
        if (answer == null) {
            ToastUtil.showMessage(activity.getString(R.string.check_error))
        } else {
            activity.wxInfo = WXInfo(
                openId,
                JsonUtils.getString(answer, "nickname", ""),
                JsonUtils.getString(answer, "headimgurl", "")
            )
            activity.mViewModel?.validateThird(openId, LoginType.WX)
        }
    }
}
