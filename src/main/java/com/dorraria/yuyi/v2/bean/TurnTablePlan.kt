/*
 * Serializable plan record holding ids, maxAmt, perTime, a type code, timestamps, and details as
 * text plus an optional list.
 */
package com.dorraria.yuyi.v2.bean

import java.io.Serializable

data class TurnTablePlan(
    val applicationFlow: String,
    val createTime: String,
    val id: String,
    val maxAmt: Double,
    val operationId: String,
    val perTime: Int,
    val planDetail: String,
    val planDetailList: List<PlanDetail>?,
    val type: Int,
    val updateTime: Any
) : Serializable
