/*
 * Settings holder where every field is a nullable Int, so callers must handle null.
 */
package com.dorraria.woordee.orchardmodule.data

data class GuideConfig(
    val afterWatering: Int?,
    val afterWateringExperience: Int?,
    val afterWateringGold: Int?,
    val afterWateringLevel: Int?,
    val experience: Int?,
    val gold: Int?,
    val level: Int?,
    val water: Int?
)
