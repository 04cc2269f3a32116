/*
 * Logs the share call's exception message, then returns false.
 */
package com.dorraria.woordee.orchardmodule.viewmodel

import com.blankj.utilcode.util.LogUtils

internal fun userShareErrorHandler(it: Exception): Boolean {
    LogUtils.e(it.message)
    return false
}
