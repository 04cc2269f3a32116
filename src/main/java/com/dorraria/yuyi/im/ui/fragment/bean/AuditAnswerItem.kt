/*
 * Records one item's checkStatus for a sentenceId, with an optional remark.
 */
package com.dorraria.yuyi.im.ui.fragment.bean

data class AuditAnswerItem (
        val id: String,
        val sentenceId: String,
        val checkStatus: Int,
        val remark: String?
)
