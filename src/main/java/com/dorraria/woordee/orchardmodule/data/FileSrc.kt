/*
 * Immutable file description; lan is optional and defaults to null when omitted.
 */
package com.dorraria.woordee.orchardmodule.data

data class FileSrc(
    val name: String,
    val url: String,
    val type: String,
    val size: Long,
    val lan: String? = null
)
