/*
 * Immutable value holder for four share strings, with value-based equality.
 */
package com.dorraria.woordee.orchardmodule.data

data class GardenShareVo(
    val icon: String,
    val summary: String,
    val title: String,
    val uri: String
)
