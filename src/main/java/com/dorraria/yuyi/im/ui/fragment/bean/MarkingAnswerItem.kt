/*
 * Like MarkAnswerItem, but carries its result as the string markingResult.
 */
package com.dorraria.yuyi.im.ui.fragment.bean

data class MarkingAnswerItem (
    val id: String,
    val sentenceId: String,
    val markingResult: String
)
