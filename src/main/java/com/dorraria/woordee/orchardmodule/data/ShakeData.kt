package com.dorraria.woordee.orchardmodule.data

/**
 * Description : 摇一摇返回数据
 */
data class ShakeData(
    val goldReward:Int,
    val remainingTimes:Int
)
