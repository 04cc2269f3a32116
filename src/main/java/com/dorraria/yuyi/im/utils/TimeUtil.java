package com.dorraria.yuyi.im.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time texts of the task screens.
 */
public class TimeUtil {

    /**
     * A time in milliseconds in the given pattern, e.g. "yyyy-MM-dd HH:mm".
     */
    public static String getFormatTimeFromTimestamp(long timestamp, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(timestamp));
    }
}
