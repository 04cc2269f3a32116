/*
 * Stand-in for JPush's vivo plugin receiver (JPush's vendor plugins are not served): JPush takes
 * the vivo registration id and the vivo messages forwarded to it. With no JPush server on this
 * host it keeps them in memory. Only the members the app calls.
 */
package cn.jpush.android.service;

import android.content.Context;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.model.UnvarnishedMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import java.util.ArrayList;
import java.util.List;

public class PluginVivoMessageReceiver extends OpenClientPushMessageReceiver {
    private String regId;
    private final List<UPSNotificationMessage> clicks = new ArrayList<>();
    private final List<UnvarnishedMessage> transmissions = new ArrayList<>();

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
        clicks.add(message);
    }

    @Override
    public void onReceiveRegId(Context context, String regId) {
        this.regId = regId;
    }

    @Override
    public void onTransmissionMessage(Context context, UnvarnishedMessage message) {
        transmissions.add(message);
    }

    /** The last vivo registration id forwarded. */
    public String getRegId() {
        return regId;
    }

    /** The notifications the user tapped, forwarded so far. */
    public List<UPSNotificationMessage> getClicks() {
        return clicks;
    }

    /** The pass-through messages forwarded so far. */
    public List<UnvarnishedMessage> getTransmissions() {
        return transmissions;
    }
}
