/*
 * Holds one account's orchard state: gold balances, water and watering counters with their limits,
 * shake timing kept as strings, and the account's trees.
 */
package com.dorraria.woordee.orchardmodule.data

data class Account(
    val createTime: String,
    val dailyWaterLimit: Int,
    val days: Int,
    val finishTaskNum: Int,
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
