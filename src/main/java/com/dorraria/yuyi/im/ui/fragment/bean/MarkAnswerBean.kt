/*
 * Groups MarkAnswerItem entries under a taskId and trId; textList may be null.
 */
package com.dorraria.yuyi.im.ui.fragment.bean

data class MarkAnswerBean (
    val taskId: String,
    val trId: String,
    val textList: List<MarkAnswerItem>?
)
