/*
 * Immutable Serializable card plan record; content and percent are typed Any, so readers must cast
 * them.
 */
package com.dorraria.yuyi.v2.bean

import java.io.Serializable

data class PlanDetail(
    val amt: Double?,
    val cardId: String,
    val cardName: String?,
    val code: Int,
    val coin: Int?,
    val content: Any,
    val endNum: Int,
    val percent: Any,
    val rewardNum: Int?,
    val startNum: Int
) : Serializable
