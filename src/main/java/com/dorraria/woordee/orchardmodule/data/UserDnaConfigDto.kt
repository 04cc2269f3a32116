/*
 * Immutable record holding two integer codes, abilityCode and visibility, and two language
 * strings, srcLan and tarLan.
 */
package com.dorraria.woordee.orchardmodule.data

data class UserDnaConfigDto(
    val abilityCode: Int,
    val visibility: Int,
    val srcLan: String,
    val tarLan: String
)
