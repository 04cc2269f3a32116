/*
 * Wraps exactly one non-null SentAround, adding a single level of nesting around it.
 */
package com.dorraria.yuyi.im.ui.fragment.bean

data class SentAroundBean(
    var sentAround:SentAround,
)
