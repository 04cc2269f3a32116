/*
 * Carries one task cooperation record, with nullable fields for ids, pricing, timing, status and
 * role code.
 */
package com.dorraria.yuyi.v2.mytask

/**
 * limitTime is the only non-nullable field, so every construction must supply it; allotType is
 * Any? and needs a type check before use.
 */
data class TrTaskCooperate(
    val allotType: Any?,
    val amt: Double?,
    val composType: Int?,
    val createTime: String?,
    val id: String?,
    val isAutoCancel: Int?,
    val isMtpe: Int?,
    val limitTime: Long,
    val matchType: String?,
    val mode: String?,
    val noReceive: String?,
    val num: Int?,
    val oid: String?,
    val params: String?,
    val price: Double?,
    val priceType: String?,
    val receiveFrom: String?,
    val receiveTime: String?,
    val remark: String?,
    val role: Int?,
    val settlementMillis: String?,
    val status: String?,
    val submitTime: String?,
    val taskNo: String?,
    val tid: String?,
    val trId: String?,
    val type: String?,
    val updateTime: String?,
    val userType: String?
)
