/*
 * Holds an in-progress task's IDs, remark and limit time, all nullable.
 */
package com.dorraria.yuyi.im.ui.fragment.bean

data class TaskInProgressBean(
    var limitTime: Long?,
    var orderId: String?,
    var remark: String?,
    var taskId: String?,
    var modifyTaskId: String?
)
