/*
 * Entry that refers to a Plan by planId; being Serializable lets a Plan serialize its
 * planDetailList.
 */
package com.dorraria.yuyi.im.ui.activity.work.model

import java.io.Serializable

data class PlanDetail(
    val amt: Double,
    val coin: Int,
    val createTime: String,
    val finishCount: Int,
    val id: String,
    val operationId: String,
    val orderId: String,
    val planId: String,
    val rewardNum: Int,
    val sort: Int,
    val startSort:Int,
    val endSort: Int,
    val updateTime: Any
): Serializable
