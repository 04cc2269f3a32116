/*
 * Wraps a single nullable data string in an immutable value.
 */
package com.dorraria.woordee.orchardmodule.data

data class UpdateReward(
    val data: String?
)
