/*
 * Maps each task kind to its numeric type code and display label.
 */
package com.dorraria.appframework2

enum class TaskType(val type: Int, val taskDec: String) {
    ROUTINE_TASK(0, "常规订单"),

    LIGHT_STANDARD(2, "轻打标"),
    LIGHT_TRANSLATE(3, "轻翻译"),
    LIGHT_REVIEW(4, "轻审核"),
    ENTRY_TRANSLATE(5, "词条翻译")
}
