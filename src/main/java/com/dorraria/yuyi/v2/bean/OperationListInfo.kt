/*
 * Immutable Serializable record of an operation plan, pairing amount, card and coin figures with
 * actual values, plus Long timestamps and status.
 */
package com.dorraria.yuyi.v2.bean

import java.io.Serializable

/**
 * Only id, plate and surprise may be null; updateTime is typed Any, so readers must cast it.
 */
data class OperationListInfo(
    val actualAmt: Double,
    val actualCardNum: Double,
    val actualCoin: Double,
    val amt: Double,
    val cardNum: Double,
    val coin: Double,
    val createId: String,
    val createTime: Long,
    val endTime: Long,
    val id: String?,
    val plate: TurnTablePlan?,
    val surprise: TurnTablePlan?,
    val planType: String,
    val publishTime: Long,
    val remarkBottom: String,
    val startTime: Long,
    val status: Int,
    val updateTime: Any,
    val verifyId: String
): Serializable{
}
