/*
 * Forwards vivo push callbacks to two receivers in a fixed order: the Rong base receiver through
 * super, then a JPush plugin receiver held in a field. Registration ids, notification clicks and
 * pass-through messages therefore reach both SDKs with the same arguments.
 */
package com.dorraria.yuyi.im.jiguang

import android.content.Context
import cn.jpush.android.service.PluginVivoMessageReceiver
import com.vivo.push.model.UPSNotificationMessage
import com.vivo.push.model.UnvarnishedMessage
import io.rong.push.platform.vivo.VivoPushMessageReceiver

class VIVOPushReceiver : VivoPushMessageReceiver() {
    /**
     * One plugin receiver per instance of this receiver; the three overrides hand it each event
     * only after super has run.
     */
    var vivoPushMessageReceiver = PluginVivoMessageReceiver()
    override fun onNotificationMessageClicked(context: Context?, message: UPSNotificationMessage?) {
        super.onNotificationMessageClicked(context, message)
        vivoPushMessageReceiver.onNotificationMessageClicked(context, message)
    }

    override fun onReceiveRegId(context: Context?, token: String?) {
        super.onReceiveRegId(context, token)
        vivoPushMessageReceiver.onReceiveRegId(context, token)
    }

    override fun onTransmissionMessage(context: Context?, unvarnishedMessage: UnvarnishedMessage?) {
        super.onTransmissionMessage(context, unvarnishedMessage)
        vivoPushMessageReceiver.onTransmissionMessage(context, unvarnishedMessage)
    }

}
