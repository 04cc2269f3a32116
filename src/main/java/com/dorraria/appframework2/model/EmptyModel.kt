package com.dorraria.appframework2.model

import com.dorraria.appframework2.R

/**
 * State for an empty-data placeholder: hidden by default, with default text and icon.
 */
open class EmptyModel {
    var isShow = false
    var des = "暂无数据"
    var iconResId = R.drawable.appframework_empty_data
}
