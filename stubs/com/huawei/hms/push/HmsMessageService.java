/*
 * Stand-in for Huawei HMS push's HmsMessageService (HMS is not served): the service base whose
 * callbacks the app overrides. There is no HMS Core on this host to bind to it or call them; the
 * base callbacks do nothing, as in the SDK.
 */
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {
    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onMessageSent(String msgId) {
    }

    public void onSendError(String msgId, Exception exception) {
    }

    public void onDeletedMessages() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
