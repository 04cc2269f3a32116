/*
 * Static helpers that format the current date, parse and format dates with SimpleDateFormat, find
 * the minute gap between two dates, add minutes, render elapsed seconds as clock text and map an
 * hour of the day to a string resource. Each call builds its own SimpleDateFormat, so the calls
 * share no formatter state. formatChronometer pads whatever formatTime returns, which is two, five
 * or eight-plus characters, into an HH:MM:SS form.
 */
package com.dorraria.yuyi.im.utils;

import com.dorraria.yuyi.im.App;
import com.dorraria.yuyi.im.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {


    /**
     * 获取系统当前日期
     *
     * @param returnFormat 日期格式
     * @return String
     */
    public static String getStringToday(String returnFormat) {
        Date currentTime = new Date();
        // The formatter uses the default locale and time zone, and an invalid pattern throws
        // IllegalArgumentException.
        SimpleDateFormat formatter = new SimpleDateFormat(returnFormat);
        return formatter.format(currentTime);
    }


    /**
     * 字符串转日期，解析失败返回null
     *
     * @param strDate
     * @param format
     * @return Date
     */
    public static Date stringToDate(String strDate, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        try {
            // parse reads from the start of the text and can stop before trailing characters. Only
            // a ParseException becomes null.
            Date date = formatter.parse(strDate);
            return date;
        } catch (ParseException e) {
            return null;
        }
    }


    /**
     * 日期转字符串
     *
     * @param date
     * @return String
     */
    public static String dateToString(Date date, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(date);
    }


    /**
     * 比较两个时间相差的分钟，后者早于前者时按后者加一天计算
     *
     * @return 相差的分钟数，任一为null时返回0
     */
    public static long compareMin(Date beforeDate, Date afterDate) {
        if (beforeDate == null || afterDate == null) {
            return 0;
        }
        long time = 0;

        if (afterDate.getTime() >= beforeDate.getTime()) {
            time = afterDate.getTime() - beforeDate.getTime();
        } else if (afterDate.getTime() < beforeDate.getTime()) {
            // An earlier afterDate is read as the same clock time on the next day. With before at
            // 23:50 and after at 00:10 of the same date, the gap is -23h40m plus 24h, giving 20
            // minutes.
            time = (afterDate.getTime() + 86400000) - beforeDate.getTime();
        }
        // Integer division truncates, so 90 seconds gives 1. abs only changes the result when
        // afterDate is more than a day earlier.
        return Math.abs(time) / (1000 * 60);
    }


    /**
     * 增加分钟
     */
    public static Date addMinutes(Date date, int min) {
        if (date == null) {
            return null;
        }
        Calendar ca = Calendar.getInstance();
        ca.setTime(date);
        // A negative min moves the date back. Calendar applies the default time zone.
        ca.add(Calendar.MINUTE, min);
        return ca.getTime();
    }


    /**
     * 格式化chronometer，补齐为 时:分:秒
     *
     * @param timeSecond 秒数
     */
    public static String formatChronometer(long timeSecond) {
        String times = formatTime(timeSecond);
        // For example, 75 seconds comes back from formatTime as 01:15 and is padded to 00:01:15. A
        // value under a minute, such as 7, becomes 00:00:07.
        if (times.length() < 3) {
            times = "00:00" + ":" + times;
        } else if (times.length() < 6) {
            times = "00:" + times;
        }
        return times;
    }

    /**
     * Builds zero-padded text recursively. Values below 60 give seconds only, values below 3600
     * give MM:SS, and larger values put hours first. For example, 125 gives 02:05 and 36000 gives
     * 10:00:00.
     */
    private static String formatTime(long timeSecond) {
        if (timeSecond < 10) {
            return "0" + timeSecond;
        } else if (timeSecond < 60) {
            return "" +timeSecond;
        } else if (timeSecond < 600) {
            return "0" + timeSecond / 60 + ":" + formatTime(timeSecond % 60);
        } else if (timeSecond < 3600) {
            return timeSecond / 60 + ":" + formatTime(timeSecond % 60);
        } else if (timeSecond < 36000) {
            // Minutes of 0 are kept: 3605 gives "01:00:05".
            return "0" + timeSecond / 3600 + ":" + (timeSecond % 3600 < 60 ? "00:" : "") + formatTime(timeSecond % 3600);
        } else {
            return timeSecond / 3600 + ":" + (timeSecond % 3600 < 60 ? "00:" : "") + formatTime(timeSecond % 3600);
        }
    }

    /**
     * Hours 22 to 24 map to the evening string, 0 to 6 to early_morning, 7 to 12 to morning and 13
     * to 21 to afternoon. Any other value returns null.
     */
    public static String showTimeView(int hourday) {
        String timetext = null;

        if (hourday >= 22 && hourday <= 24) {
            timetext = App.getAppResources().getString(R.string.evening);
        } else if (hourday >= 0 && hourday <= 6) {
            timetext = App.getAppResources().getString(R.string.early_morning);
        } else if (hourday > 6 && hourday <= 12) {
            timetext = App.getAppResources().getString(R.string.morning);
        } else if (hourday > 12 && hourday < 22) {
            timetext = App.getAppResources().getString(R.string.afternoon);
        }

        return timetext;
    }
}
