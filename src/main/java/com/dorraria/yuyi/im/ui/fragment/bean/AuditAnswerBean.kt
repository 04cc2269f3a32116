/*
 * Pairs taskId and trId with an optional list of AuditAnswerItem results and an optional reason.
 */
package com.dorraria.yuyi.im.ui.fragment.bean

data class AuditAnswerBean (
        val taskId: String,
        val trId: String,
        val list: List<AuditAnswerItem>?,
        val reason: String?
)
