package com.dorraria.yuyi.v2.bean

/**
 * rateLabel and remark may be null; rateStar allows fractional ratings.
 */
data class CommitRating(
    val id: String,
    val orderId: String,
    val rateLabel: String?,
    val rateStar: Float,
    val remark: String?
)
