/*
 * Logs the exception message at error level, then returns false.
 */
package com.dorraria.woordee.orchardmodule.viewmodel

import com.blankj.utilcode.util.LogUtils

internal val getMaxLevelShareInfoOnError = { it: Exception ->
    LogUtils.e(it.message)
    false
}
