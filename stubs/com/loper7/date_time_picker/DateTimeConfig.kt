/*
 * Stand-in for loper7 DateTimePicker's DateTimeConfig (not served): the wheels a picker can show.
 * Only the constants the app uses.
 */
package com.loper7.date_time_picker

object DateTimeConfig {
    const val YEAR = 0
    const val MONTH = 1
}
