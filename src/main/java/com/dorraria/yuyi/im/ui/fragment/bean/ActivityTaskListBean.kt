/*
 * Groups an activity's title, introduction and rule text with its PkgTaskItemBean list, where
 * tranRuleUrl and actualTime may be null.
 */
package com.dorraria.yuyi.im.ui.fragment.bean

data class ActivityTaskListBean (
    var activityIntroduction: String,
    var activityRule: String,
    var activityTitle: String,
    var list:List<PkgTaskItemBean>,
    var operationId: String,
    var tranRuleUrl: String?,
    var actualTime: Long?,
    var type: Int
)
