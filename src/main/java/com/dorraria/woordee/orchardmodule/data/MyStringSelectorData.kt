/*
 * Entry for a multi-type list adapter: display text plus optional describe, value and source and
 * target name/code strings, each empty by default except value "0".
 */
package com.dorraria.woordee.orchardmodule.data

import com.chad.library.adapter.base.entity.MultiItemEntity

data class MyStringSelectorData(
    val content: String,
    val describe: String = "",
    val value: String = "0",
    val srcName: String = "",
    val srcCode: String = "",
    val tarName: String = "",
    val tarCode: String = ""
) : MultiItemEntity {
    override val itemType: Int
        get() {
            // Only an empty describe gives type 0, so "" yields 0 and "x" yields 1.
            val isEmpty = describe.isEmpty()
            return if (isEmpty) 0 else 1
        }
}
