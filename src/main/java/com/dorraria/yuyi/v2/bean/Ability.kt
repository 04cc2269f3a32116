/*
 * Value record for one ability entry; equality compares all eight constructor fields.
 */
package com.dorraria.yuyi.v2.bean

data class Ability(
    val applyId: String,
    val title: String,
    val slan: String,
    val tlan: String,
    val auditLevel: Int,
    val createId: String,
    val category: String,
    val createTime: Long
)
