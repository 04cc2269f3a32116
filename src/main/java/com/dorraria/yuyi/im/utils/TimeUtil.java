package com.dorraria.yuyi.im.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts: a timestamp in a pattern, parsing one in a pattern, and the server's month
 * ("yyyy.MM") as the month pickers write it ("yyyy-MM").
 */
public class TimeUtil {

    /**
     * A millisecond timestamp in the given pattern, e.g. "yyyy-MM-dd HH:mm".
     */
    public static String getFormatTimeFromTimestamp(long timestamp, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(timestamp));
    }

    /**
     * The date at the start of time in that pattern (text after it is ignored); null when it does
     * not start so.
     */
    public static Date getTimeFromString(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * "2020.05" gives "2020-05"; a text that does not start with a "yyyy.MM" month is given back.
     */
    public static String StringToDate1(String time) {
        Date date = getTimeFromString(time, "yyyy.MM");
        return date == null ? time : new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(date);
    }
}
