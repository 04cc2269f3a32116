package com.dorraria.yuyi.im.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Date texts of the task and resume screens.
 */
object TimeUtil {

    /**
     * A millisecond timestamp in the given pattern, e.g. "yyyy-MM-dd HH:mm".
     */
    fun getFormatTimeFromTimestamp(timestamp: Long, format: String): String {
        return SimpleDateFormat(format, Locale.getDefault()).format(Date(timestamp))
    }

    /**
     * The date a text in the given pattern names; a text the pattern does not read gives now.
     */
    fun getTimeFromString(time: String, format: String): Date {
        return try {
            SimpleDateFormat(format, Locale.getDefault()).parse(time) ?: Date()
        } catch (e: ParseException) {
            Date()
        }
    }

    /**
     * A server time "yyyy-MM-dd HH:mm:ss" as the month pickers show it, "yyyy-MM"; a text in
     * another form is shown as it is.
     */
    fun StringToDate1(time: String): String {
        return try {
            val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time)
            SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(date!!)
        } catch (e: ParseException) {
            time
        }
    }
}
