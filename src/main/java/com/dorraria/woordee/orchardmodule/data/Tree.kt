/*
 * Holds one tree's growth counters and its chosen reward as a value that can pass through Java
 * serialization, which also requires any non-null rewardCategory to be serializable.
 */
package com.dorraria.woordee.orchardmodule.data

import java.io.Serializable

/**
 * Omitted nullable Int arguments become 0 rather than null; only the two rewardCategory fields can
 * change after construction.
 */
data class Tree(
        val createTime: String?,
        val currentMessage: String?,
        val currentPercentage: Int? = 0,
        val currentWatering: Int? = 0,
        val id: String?,
        val level: Int? = 0,
        val nextWatrerint: Int? = 0,
        val totalWatering: Int? = 0,
        val isMax: Int? = 0,
        val trId: String?,
        val updateTime: String?,
        val isReceiveReward: Int? = 0,
        val rewardChangeTimes: Int = 0,

        val isReceivedReward: Int? = 0,
        var rewardCategory: RewardCategoryItem?,
        var rewardCategoryChangeTimes: Int? = 0
) : Serializable
