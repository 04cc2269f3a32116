package com.dorraria.appframework2.model

import com.dorraria.appframework2.R

/**
 * State for a network-error placeholder: hidden by default, with default text and icon.
 */
open class ErrorModel {
    var isShow = false
    var des = "网络错误"
    var iconResId = R.drawable.appframework_empty_network
}
