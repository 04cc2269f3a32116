/*
 * Stand-in for vivo push's OpenClientPushMessageReceiver (vivo push is not served): the receiver
 * base whose callbacks the app overrides and calls. No vivo push service runs on this host, so no
 * broadcast of its reaches onReceive; the base callbacks do nothing, as in the SDK.
 */
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.model.UnvarnishedMessage;

public class OpenClientPushMessageReceiver extends BroadcastReceiver {
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
    }

    public void onReceiveRegId(Context context, String regId) {
    }

    public void onTransmissionMessage(Context context, UnvarnishedMessage message) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
