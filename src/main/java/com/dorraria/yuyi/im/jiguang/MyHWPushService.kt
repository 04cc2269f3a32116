/*
 * Relays every HMS push callback to two handlers: first the Rong push base class through super,
 * then a JPush plugin service held in a field, so both SDKs get the same token and message events.
 * Each override passes its arguments on unchanged, nulls included, and returns nothing of its own.
 */
package com.dorraria.yuyi.im.jiguang

import cn.jpush.android.service.PluginHuaweiPlatformsService
import com.huawei.hms.push.RemoteMessage
import io.rong.push.platform.hms.HMSPushService

class MyHWPushService : HMSPushService() {
    /**
     * Created with this service and kept for its lifetime; each override below calls it after the
     * base class has handled the event.
     */
    val pluginHuaweiPlatformsService = PluginHuaweiPlatformsService()

    override fun onNewToken(s: String?) {
        super.onNewToken(s)
        pluginHuaweiPlatformsService.onNewToken(s)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage?) {
        super.onMessageReceived(remoteMessage)
        pluginHuaweiPlatformsService.onMessageReceived(remoteMessage)
    }

    override fun onMessageSent(s: String?) {
        super.onMessageSent(s)
        pluginHuaweiPlatformsService.onMessageSent(s)
    }

    override fun onSendError(s: String?, e: java.lang.Exception?) {
        super.onSendError(s, e)
        pluginHuaweiPlatformsService.onSendError(s, e)
    }
    override fun onDeletedMessages() {
        super.onDeletedMessages()
        pluginHuaweiPlatformsService.onDeletedMessages()
    }
}
