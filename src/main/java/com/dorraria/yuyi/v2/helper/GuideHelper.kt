/*
 * Keeps two agreement flags in their own Guide preference file, so ConfigHelper.clearConfig leaves
 * them intact; both read false until set.
 */
package com.dorraria.yuyi.v2.helper

import com.blankj.utilcode.util.SPUtils

object GuideHelper {
    private val spUtils = SPUtils.getInstance("Guide", 0)

    var isAgree: Boolean
        get() {
            return spUtils.getBoolean("isAgree", false)
        }
        set(value) {
            spUtils.put("isAgree", value)
        }

    var loginAgree: Boolean
        get() {
            return spUtils.getBoolean("isAgreePro", false)
        }
        set(value) {
            spUtils.put("isAgreePro", value)
        }
}
