package com.dorraria.woordee.orchardmodule.data

/**
 * dna 样式
 */
data class DnaType(
    val code: Int, val name: String
)
{
    /**
     * The selector's value is the numeric code as text; name is the shown label.
     */
    fun toMyStringSelectorData(): MyStringSelectorData {
        return MyStringSelectorData(name, value = code.toString())
    }
}
