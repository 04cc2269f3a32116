/*
 * Mutable key-value entry with a remark; equality compares all three strings.
 */
package com.dorraria.yuyi.im.ui.fragment.bean

data class MaskingOptionItem(
    var configKey: String,
    var configValue: String,
    var remark: String
)
