/*
 * Mutable holder grouping task and order ids, limitTime, remark and packageNo with a list of
 * PeTask entries.
 */
package com.dorraria.yuyi.im.ui.fragment.bean

data class UpdateOrAudioTaskBean(
        var limitTime: Long,
        var modifyTaskId: String,
        var orderId: String,
        var peTaskList: List<PeTask>,
        var remark: String,
        var trId: String,
        var packageNo: String
)
