/*
 * Holds an integer code with its name and detail, and can turn itself into MyStringSelectorData.
 */
package com.dorraria.woordee.orchardmodule.data

/**
 * 可见性设置
 */
data class Visibility(
    val code: Int,
    val detail: String,
    val name: String
) {
    /**
     * Arguments go as name, detail, then the code as decimal text, so code 2 becomes "2".
     */
    fun toMyStringSelectorData(): MyStringSelectorData {
        return MyStringSelectorData(name, detail, code.toString())
    }
}
