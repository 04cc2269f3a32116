/*
 * Logs a failed water-drop task request with its message, then returns false.
 */
package com.dorraria.woordee.orchardmodule.viewmodel

import com.blankj.utilcode.util.LogUtils

internal fun taskWaterDropErrorHandler(it: Exception): Boolean {
    LogUtils.e("领取水滴任务请求失败:message=${it.message}")
    return false
}
