/*
 * Mutable reward result carrying gold, shake count, target level and a shake flag.
 */
package com.dorraria.woordee.orchardmodule.data

data class Award(
    var goldReward: Int,//金币
    var shakeTimes: Int, //摇一摇的次数
    var upgradeToLevel: Int,
    var isShake: Int
)
