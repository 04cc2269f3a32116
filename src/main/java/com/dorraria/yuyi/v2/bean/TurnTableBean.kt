/*
 * Data class pairing a remaining-times count with its list of rewards.
 */
package com.dorraria.yuyi.v2.bean

data class TurnTableBean(
    val remainTimes: Int,
    val reward: List<Reward>
)
