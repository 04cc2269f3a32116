/*
 * Holds noRemind as a String, unlike the Int in Remind, plus text and an image URL.
 */
package com.dorraria.yuyi.im.ui.fragment.bean

data class RemindBean(
    var noRemind:String,
    var text:String,
    var imgUrl:String,
)
