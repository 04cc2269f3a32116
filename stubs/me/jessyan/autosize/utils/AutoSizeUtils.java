/*
 * Stand-in for AndroidAutoSize's AutoSizeUtils (not served): dp and sp to pixels from the
 * context's display metrics. Only the members the app calls.
 */
package me.jessyan.autosize.utils;

import android.content.Context;
import android.util.TypedValue;

public class AutoSizeUtils {

    public static int dp2px(Context context, float value) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int sp2px(Context context, float value) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
