/*
 * Wraps one mutable integer noRemind, gaining data-class equality, hashCode and copy.
 */
package com.dorraria.yuyi.im.ui.fragment.bean

data class Remind(
    var noRemind:Int,
)
