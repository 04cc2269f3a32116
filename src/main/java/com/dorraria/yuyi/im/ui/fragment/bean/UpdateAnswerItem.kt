/*
 * Immutable value holding an id, sentenceId, checkStatus, isChange flag and tranText.
 */
package com.dorraria.yuyi.im.ui.fragment.bean

data class UpdateAnswerItem(
    val id: String,
    val sentenceId: String,
    val checkStatus: Int,
    val isChange: Int,
    val tranText: String
)
