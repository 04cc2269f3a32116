/*
 * Stand-in for the ShareTrace SDK (install attribution; not served). The install parameters come
 * from ShareTrace's servers, which this host has none of: getInstallTrace answers the listener on
 * the main thread with onError, as the SDK does when it finds no install data.
 */
package cn.net.shoot.sharetracesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ShareTrace {
    public static final int ERROR_NOT_INIT = -1;
    public static final int ERROR_NO_DATA = -2;

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void getInstallTrace(ShareTraceInstallListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (appContext == null) {
                listener.onError(ERROR_NOT_INIT, "ShareTrace.init was not called");
            } else {
                listener.onError(ERROR_NO_DATA, "no install data");
            }
        });
    }
}
