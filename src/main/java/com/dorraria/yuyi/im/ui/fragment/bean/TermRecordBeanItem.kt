/*
 * Immutable value pairing source text, translated text and an integer check status.
 */
package com.dorraria.yuyi.im.ui.fragment.bean

data class TermRecordBeanItem(
    val checkStatus: Int,
    val srcText: String,
    val tranText: String,
)
