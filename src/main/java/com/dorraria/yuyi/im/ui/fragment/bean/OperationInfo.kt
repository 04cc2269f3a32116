/*
 * Plain mutable data holder; only tranRuleUrl may be null, and the other six fields must be given.
 */
package com.dorraria.yuyi.im.ui.fragment.bean

data class OperationInfo(
    var activityIntroduction: String,
    var activityRule: String,
    var activityTitle: String,
    var doneDot: String,
    var operationId: String,
    var profitType: Int,
    var tranRuleUrl: String?
)
