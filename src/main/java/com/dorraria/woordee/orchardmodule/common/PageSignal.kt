/*
 * Named page signals, each paired with the lowercase string it carries.
 */
package com.dorraria.woordee.orchardmodule.common

//切换事件
enum class PageSignal(val value: String) {
    GOLD("gold"),
    DNA("dna"),
    CONVERSION("conversion"),
    CORPUS("corpus"),
    ADDRESS("address"),
    CHANGE_AWARD("change_award"),
    ADD_ADDRESS("add_address")
}
