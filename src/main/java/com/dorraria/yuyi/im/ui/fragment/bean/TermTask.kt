/*
 * Immutable task record with Long time values and a Double amount; implementing Serializable lets
 * instances go through Java object serialization.
 */
package com.dorraria.yuyi.im.ui.fragment.bean

import java.io.Serializable

data class TermTask(
    val amt: Double,
    val createTime: Long,
    val id: String,
    val limitTime: Long,
    val num: Int,
    val cooperateParams: String,
    val params: String,
    val remark: String,
    val slan: String,
    val status: String,
    val submitTime: Long,
    val taskNo: String,
    val tlan: String,
) : Serializable {
}
