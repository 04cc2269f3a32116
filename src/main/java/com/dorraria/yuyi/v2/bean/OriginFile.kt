/*
 * Serializable name and url pair; both optional, defaulting to null.
 */
package com.dorraria.yuyi.v2.bean

import java.io.Serializable

data class OriginFile(
    val name: String? = null,
    val url: String? = null
) : Serializable
