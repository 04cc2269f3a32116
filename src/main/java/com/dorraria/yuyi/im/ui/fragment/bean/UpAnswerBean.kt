/*
 * Answer batch in which the task ID and text list may be null, while trId is always required.
 */
package com.dorraria.yuyi.im.ui.fragment.bean

data class UpAnswerBean(
    val taskId: String?,
    val trId: String,
    val textList: List<UpAnswerItem>?,
)
