/*
 * Plain data holder for one task, where requiredFinishTime is the only field that may be null.
 */
package com.dorraria.yuyi.im.ui.fragment.bean

data class ActivityTaskBean (
        var createTime: Long,
        var id: String,
        var operationName: String,
        var operationType: Int,
        var requiredFinishTime: Long?
)
