/*
 * Bundles subtask items, options, an optional actual time and the Task, and is not Serializable.
 */
package com.dorraria.yuyi.im.ui.fragment.bean

data class SubTaskDetailBean(
    var list: MutableList<SubTaskItem?>,
    var optionMap: MutableList<OptionMap?>,
    var actualTime: Long?,
    var task: Task
)
