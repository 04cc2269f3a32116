/*
 * Fully mutable record of a Long creation time, a message and an integer water amount.
 */
package com.dorraria.woordee.orchardmodule.data

data class WaterRecord(
    var createTime: Long,
    var message: String,
    var water: Int
)
