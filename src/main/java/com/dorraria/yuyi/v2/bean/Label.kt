/*
 * Serializable configuration label with a mutable selection flag.
 */
package com.dorraria.yuyi.v2.bean

import java.io.Serializable

data class Label(
    val configKey: String,
    val configType: Int,
    val configValue: String,
    val remark: String?
) : Serializable {
    /**
     * Declared in the body, so equals and copy ignore it.
     */
    var isSelected: Boolean = false
}
