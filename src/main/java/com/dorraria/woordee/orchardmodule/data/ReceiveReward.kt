/*
 * Holds one reward task record: daily and overall water amounts, completion counts, status and
 * display text, as an immutable value.
 */
package com.dorraria.woordee.orchardmodule.data

/**
 * Every field is non-null with no default, so each value must be supplied when constructing it.
 */
data class ReceiveReward(
    val awardSummary: String,
    val dailyFinishTimes: Int,
    val dailyMaxTimes: Int,
    val dailyMaxWater: Int,
    val dailyRewardSummary: String,
    val dailyWater: Int,
    val detail: String,
    val icon: String,
    val id: String,
    val maxWater: Int,
    val minWater: Int,
    val name: String,
    val receiveTime: String,
    val status: Int,
    val type: String,
    val water: Int
)
