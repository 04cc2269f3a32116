/*
 * Pairs each prize category code string with its display description.
 */
package com.dorraria.woordee.orchardmodule.enumerate

/**
 * 商品类别
 */
enum class PrizeCategory(var category: String, var dec: String) {
    ELECTRONIC_PRODUCT("1","电子产品类"),
    MOTHER_BABY("2","母婴类"),
    OTHER("3","其他"),
    VIRTUAL("4","虚拟类")
}
