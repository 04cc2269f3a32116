/*
 * Immutable value holder pairing a list of Record entries with three integer counts.
 */
package com.dorraria.woordee.orchardmodule.data

data class ExchangeAward(
    val pages: Int,
    val records: List<Record>,
    val total: Int,
    val size: Int
)
