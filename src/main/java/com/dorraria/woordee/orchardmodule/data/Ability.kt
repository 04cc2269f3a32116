package com.dorraria.woordee.orchardmodule.data

data class Ability(
    val abilityCode: Int,
    val srcCode: String,
    val srcName: String,
    val tarCode: String,
    val tarName: String
)  {
    /**
     * Label joins the two names with "-", and value is abilityCode in decimal, so 3 becomes "3".
     */
    fun toMyStringSelectorData(): MyStringSelectorData {
        return MyStringSelectorData(
            srcName + "-" + tarName,
            value = abilityCode.toString(),
            srcName = srcName,
            srcCode = srcCode,
            tarName = tarName, // 目标语言名字
            tarCode = tarCode
        ) // 目标语言code
    }
}
