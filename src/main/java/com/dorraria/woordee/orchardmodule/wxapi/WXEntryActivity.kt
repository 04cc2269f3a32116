/*
 * Receives callbacks from the WeChat SDK. Each incoming intent, whether at creation or when
 * re-delivered, is handed to an IWXAPI built from the app's wx_appid metadata, and any response is
 * logged before the activity closes.
 */
package com.dorraria.woordee.orchardmodule.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.MetaDataUtils
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXEntryActivity : Activity(), IWXAPIEventHandler {
	
	private lateinit var api: IWXAPI
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// onCreate always runs before onNewIntent, so the lateinit api is set before the second
		// handleIntent call.
		api = WXAPIFactory.createWXAPI(this, MetaDataUtils.getMetaDataInApp("wx_appid"))
		api.handleIntent(intent, this)
	}
	
	override fun onNewIntent(intent: Intent?) {
		super.onNewIntent(intent)
		// setIntent keeps getIntent pointing at the newest intent.
		setIntent(intent)
		api.handleIntent(intent, this)
	}
	
	// 微信发送的请求将回调到onReq方法
	override fun onReq(baseReq: BaseReq?) {}
	
	override fun onResp(baseResp: BaseResp?) {
		baseResp?.let { LogUtils.d(it) }
		// Finishes on every response, including a null one.
		finish()
	}
}
