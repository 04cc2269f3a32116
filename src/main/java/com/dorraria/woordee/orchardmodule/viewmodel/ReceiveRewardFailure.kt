/*
 * Logs the message of an exception from a reward claim and returns false.
 */
package com.dorraria.woordee.orchardmodule.viewmodel

import com.blankj.utilcode.util.LogUtils

object ReceiveRewardFailure : (Exception) -> Boolean {
    override fun invoke(it: Exception): Boolean {
        LogUtils.e(it.message)
        return false
    }
}
