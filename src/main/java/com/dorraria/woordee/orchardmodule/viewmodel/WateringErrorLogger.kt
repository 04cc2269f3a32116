/*
 * Logs a watering failure's exception message at error level and always returns false to its
 * caller.
 */
package com.dorraria.woordee.orchardmodule.viewmodel

import com.blankj.utilcode.util.LogUtils

// 浇水失败
internal object WateringErrorLogger : Function1<Exception, Boolean> {
    override fun invoke(it: Exception): Boolean {
        LogUtils.e(it.message)
        return false
    }

}
