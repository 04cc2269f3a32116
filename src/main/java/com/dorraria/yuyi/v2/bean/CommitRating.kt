/*
 * Serializable rating record; label and remark may be null, and the star value is fractional.
 */
package com.dorraria.yuyi.v2.bean

import java.io.Serializable

data class CommitRating(
    val id: String,
    val orderId: String,
    val rateLabel: String?,
    val rateStar: Float,
    val remark: String?
) : Serializable
