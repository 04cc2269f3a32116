/*
 * Stand-in for RongCloud push's vivo receiver (RongCloud is not served): the base the app's vivo
 * push receiver extends. It keeps the vivo registration id it is handed, which RongCloud would
 * register for offline pushes; there is no push server on this host.
 */
package io.rong.push.platform.vivo;

import android.content.Context;

import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public class VivoPushMessageReceiver extends OpenClientPushMessageReceiver {
    static String regId;

    @Override
    public void onReceiveRegId(Context context, String regId) {
        VivoPushMessageReceiver.regId = regId;
    }
}
