/*
 * Pairs each routine state with a code from 1 to 3 and a display label.
 */
package com.dorraria.yuyi.v2.mytask

//日常效率状态
enum class RoutineState(var state: Int, var value: String) {
    PROGRESS(1, "进行中"),
    WAIT_CONFIRMED(2, "待确认"),
    COMPLETED(3, "已完成");

}
