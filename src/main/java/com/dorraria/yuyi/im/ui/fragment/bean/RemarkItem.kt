/*
 * Mutable pair of reason text and selected text, with value-based equality and copy.
 */
package com.dorraria.yuyi.im.ui.fragment.bean

data class RemarkItem(
    var reason:String,
    var selectTxt:String,
)
