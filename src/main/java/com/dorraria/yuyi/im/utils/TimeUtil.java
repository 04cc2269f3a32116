package com.dorraria.yuyi.im.utils;

import java.util.Date;

/**
 * Date texts: a timestamp in a pattern, parsing one in a pattern, and the server's month
 * ("yyyy.MM") as the month pickers write it ("yyyy-MM"); DateUtils does the formatting and parsing.
 */
public class TimeUtil {

    /**
     * A millisecond timestamp in the given pattern, e.g. "yyyy-MM-dd HH:mm".
     */
    public static String getFormatTimeFromTimestamp(long timestamp, String format) {
        return DateUtils.dateToString(new Date(timestamp), format);
    }

    /**
     * The date at the start of time in that pattern (text after it is ignored); null when it does
     * not start so.
     */
    public static Date getTimeFromString(String time, String pattern) {
        return DateUtils.stringToDate(time, pattern);
    }

    /**
     * "2020.05" gives "2020-05"; a text that does not start with a "yyyy.MM" month is given back.
     */
    public static String StringToDate1(String time) {
        Date date = getTimeFromString(time, "yyyy.MM");
        return date == null ? time : DateUtils.dateToString(date, "yyyy-MM");
    }
}
