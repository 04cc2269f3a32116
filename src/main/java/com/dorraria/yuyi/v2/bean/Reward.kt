/*
 * Immutable reward record; unlike PlanDetail, every field is non-null, coin is a Double, and the
 * class is not Serializable.
 */
package com.dorraria.yuyi.v2.bean

data class Reward(
    val amt: Double,
    val cardId: String,
    val cardName: String,
    val code: Int,
    val coin: Double,
    val createTime: Long,
    val id: String,
    val operationId: String,
    val planId: String,
    val planType: Int,
    val randomNum: Int,
    val trId: String
)
