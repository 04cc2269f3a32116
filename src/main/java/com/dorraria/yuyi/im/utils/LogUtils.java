package com.dorraria.yuyi.im.utils;

import android.util.Log;

/**
 * Logcat output of the app at the levels of LogConstant, under the app's tag.
 */
public class LogUtils implements LogConstant {

    private static final String TAG = "yuyi";

    public static void d(Object msg) {
        print(D, msg);
    }

    public static void e(Object msg) {
        print(E, msg);
    }

    private static void print(int level, Object msg) {
        String text = msg == null ? NULL_TIPS : msg.toString();
        if (level == D) {
            Log.d(TAG, text);
        } else {
            Log.e(TAG, text);
        }
    }
}
