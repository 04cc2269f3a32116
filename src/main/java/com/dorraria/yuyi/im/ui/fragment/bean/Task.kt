/*
 * Serializable task header with amount, deal time, limit time and ID.
 */
package com.dorraria.yuyi.im.ui.fragment.bean

import java.io.Serializable

data class Task(
    var amount: Double,
    var dealTime: Int,
    var limitTime: Long,
    /**
     * ID
     */
    var id: String
):Serializable
