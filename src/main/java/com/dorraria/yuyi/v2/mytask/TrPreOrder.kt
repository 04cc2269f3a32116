/*
 * Holds a pre-order's descriptive fields, each a nullable String, amounts and durations included.
 */
package com.dorraria.yuyi.v2.mytask

data class TrPreOrder(
    val title:String?,
    val description:String?,
    val protection:String?,
    val attachAmt:String?,
    val duration:String?,
    val updateTime: String?
)
