/*
 * Mutable holder of three non-null strings; data-class equality compares all three values.
 */
package com.dorraria.yuyi.im.ui.fragment.bean

data class OptionMap(
    var optionCode: String,
    var optionName: String,
    var remark: String
)
