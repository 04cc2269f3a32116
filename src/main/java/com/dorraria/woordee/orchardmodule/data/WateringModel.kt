/*
 * Mutable holder pairing optional orchard home info with an optional award list.
 */
package com.dorraria.woordee.orchardmodule.data

data class WateringModel(
    var account: OrchardHomeInfo? = null,
    var awards: List<Award>? = null
)
