/*
 * Logs the exception message at error level, then returns false.
 */
package com.dorraria.woordee.orchardmodule.viewmodel

import com.blankj.utilcode.util.LogUtils

internal val getFruitGuideOnError = { it: Exception ->
    LogUtils.e(it.message)
    false
}
