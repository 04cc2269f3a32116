/*
 * Groups one task's water counters, daily limits, display text, status and type into an immutable
 * value with generated equals, hashCode and copy.
 */
package com.dorraria.woordee.orchardmodule.data

/**
 * Only icon has a default; the other nullable fields still need explicit arguments.
 */
data class TaskWaterDrop(
        val dailyFinishTimes: Int,
        val dailyMaxTimes: Int,
        val dailyMaxWater: Int,
        val dailyWater: Int,
        val detail: String,
        val icon: String? = null,
        val id: String,
        val maxWater: Int,
        val minWater: Int,
        val name: String,
        val receiveTime: String,
        val status: Int,
        val type: String,
        val dailyRewardSummary: String?,
        val awardSummary: String?,
        val json: String?,
        val water: Int
)
