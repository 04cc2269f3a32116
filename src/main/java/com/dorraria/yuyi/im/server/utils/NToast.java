/*
 * Each public method turns its text, or its string resource, into a toast of the matching length
 * through show, which drops the call when there is nothing to show.
 */
package com.dorraria.yuyi.im.server.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short and long toasts from a text or a string resource.
 */
public class NToast {

    public static void shortToast(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void shortToast(Context context, int resId) {
        show(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void longToast(Context context, String text) {
        show(context, text, Toast.LENGTH_LONG);
    }

    public static void longToast(Context context, int resId) {
        show(context, context.getString(resId), Toast.LENGTH_LONG);
    }

    private static void show(Context context, String text, int duration) {
        // A null context, a null text or an empty text shows nothing, so a caller may pass an
        // empty answer text without checking it first.
        if (context == null || text == null || text.isEmpty()) {
            return;
        }
        Toast.makeText(context, text, duration).show();
    }
}
