package com.dorraria.yuyi.im.server.utils;

import android.util.Log;

/**
 * Logcat output with the caller's tag.
 */
public class NLog {

    /** With no tag of the caller's: logged under "NLog". */
    public static void d(Object msg) {
        Log.d("NLog", String.valueOf(msg));
    }

    public static void d(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, Object msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
