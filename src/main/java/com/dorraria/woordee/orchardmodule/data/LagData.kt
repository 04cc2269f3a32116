/*
 * Immutable value pairing an identifier string with two name strings.
 */
package com.dorraria.woordee.orchardmodule.data

data class LagData(
    val iolId: String,
    val nameCn: String,
    val nameEn: String
)
