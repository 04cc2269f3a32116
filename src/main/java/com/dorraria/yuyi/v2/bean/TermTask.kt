/*
 * Carries one immutable task record; only remark may be null.
 */
package com.dorraria.yuyi.v2.bean

/**
 * Generated equals and hashCode compare every field, including the Double amt.
 */
data class TermTask(
    val amt: Double,
    val cooperateParams: String,
    val createTime: String,
    val id: String,
    val isAutoCancel: Int,
    val limitTime: Long,
    val num: Int,
    val params: String,
    val remark: String?,
    val slan: String,
    val status: String,
    val taskNo: String,
    val tlan: String
)
