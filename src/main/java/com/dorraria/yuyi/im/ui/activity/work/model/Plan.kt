/*
 * Data class for one plan with its time fields and a PlanDetail list; PlanDetail is also
 * Serializable, so the nested list can serialize with it.
 */
package com.dorraria.yuyi.im.ui.activity.work.model

import java.io.Serializable
import java.util.ArrayList

data class Plan(
    val applicationFlow: String?,
    val createTime: String,
    val endTime: Long?,
    val followOrder: Int,
    val id: String,
    val operationId: String,
    val orderId: String,
    val planDetailList: ArrayList<PlanDetail>,
    val startTime: Long,
    val type: Int,
    val updateTime: Any
) : Serializable
