package com.dorraria.yuyi.im.ui.activity

import com.dorraria.yuyi.im.SealAppContext
import io.rong.imlib.RongIMClient

/**
 * The main screen's IM connect with a token it fetched: what a connect with the saved token does
 * (SealAppContext).
 */
internal class LoginRongImCallback : RongIMClient.ConnectCallback() {

    private val connected = SealAppContext.getInstance().connectCallback

    override fun onSuccess(userId: String?) {
        connected.onSuccess(userId)
    }

    override fun onError(errorCode: RongIMClient.ConnectionErrorCode?) {
        connected.onError(errorCode)
    }

    override fun onDatabaseOpened(code: RongIMClient.DatabaseOpenStatus?) {
        connected.onDatabaseOpened(code)
    }
}
