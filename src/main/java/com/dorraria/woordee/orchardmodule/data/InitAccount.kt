/*
 * Immutable snapshot of an orchard account: gold and water balances and totals, watering and shake
 * counters with their time strings, and its list of trees.
 */
package com.dorraria.woordee.orchardmodule.data

data class InitAccount(
    val createTime: String,
    val dailyWaterLimit: Int,
    val days: Int,
    val gold: Int,
    val isInit: Int,
    val maxWateringTimes: Int,
    val shakeCountDown: String,
    val shakeEndTime: String,
    val shakeTimes: Int,
    val totalGold: Int,
    val totalWater: Int,
    val totalWatering: Int,
    val trId: String,
    val trees: List<Tree>,
    val updateTime: String,
    val usedGold: Int,
    val water: Int,
    val watering: Int
)
