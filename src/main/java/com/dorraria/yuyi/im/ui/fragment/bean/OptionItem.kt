/*
 * Pairs option text with a mutable selection flag that is false when omitted.
 */
package com.dorraria.yuyi.im.ui.fragment.bean

data class OptionItem(
    var content: String,
    var isSelected: Boolean = false
)
