/*
 * Package task entry, made Serializable so it can pass through Java serialization.
 */
package com.dorraria.yuyi.im.ui.fragment.bean

import java.io.Serializable

data class PkgTaskItemBean(
    var amount: Double,
    var dealTime: Int,
    var id: String,
    var num: Int,
    var limitTime: Int
):Serializable
