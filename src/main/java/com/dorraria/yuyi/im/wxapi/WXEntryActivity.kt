package com.dorraria.yuyi.im.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.MetaDataUtils
import com.dorraria.yuyi.v2.helper.EventConst
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat's callback into the app (WeChat opens `<package>.wxapi.WXEntryActivity`). An authorization
 * the user granted hands its code on as the `wx_code` event, to the screen that asked (the WeChat
 * login, the cancellation's WeChat check, the binding in the account security); then it closes.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, MetaDataUtils.getMetaDataInApp("wx_appid"))
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq?) {}

    override fun onResp(baseResp: BaseResp?) {
        baseResp?.let { LogUtils.d(it) }
        if (baseResp is SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            LiveEventBus.get(EventConst.WX_CODE, String::class.java).post(baseResp.code)
        }
        finish()
    }
}
