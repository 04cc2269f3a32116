/*
 * Describes a water item by several id strings and an integer water amount, and countDown is its
 * only field that can change after construction.
 */
package com.dorraria.woordee.orchardmodule.data

data class WaterItemData(
    var countDown: Long,
    val id: String,
    val orderId: String,
    val orderType: String,
    val orderTypeName: String,
    val trId: String,
    val water: Int
)
