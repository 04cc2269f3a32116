/*
 * Mutable totals: the var fields let the amount sum and task count be reassigned in place.
 */
package com.dorraria.yuyi.im.ui.fragment.bean

data class TrProfit(
    var amountCountAll: Double,
    var taskCountAll: Int
)
