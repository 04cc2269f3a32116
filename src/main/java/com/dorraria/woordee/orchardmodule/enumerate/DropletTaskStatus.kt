/*
 * Names the Int status codes 0 and 1 through the status property.
 */
package com.dorraria.woordee.orchardmodule.enumerate

/**
 * 水滴任务状态（TaskWaterDrop.status）
 */
enum class DropletTaskStatus(val status: Int) {
    TO_COMPLETE(0), // 去完成
    WAIT_RECEIVE(1) // 待领取
}
