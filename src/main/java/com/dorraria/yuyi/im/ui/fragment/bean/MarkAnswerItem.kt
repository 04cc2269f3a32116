/*
 * Read-only record tying an id and sentenceId to an integer markResult.
 */
package com.dorraria.yuyi.im.ui.fragment.bean

data class MarkAnswerItem (
    val id: String,
    val sentenceId: String,
    val markResult: Int

)
