/*
 * Unlike UpAnswerBean, taskId is required here; only the item list may be null.
 */
package com.dorraria.yuyi.im.ui.fragment.bean

data class UpdateAnswerBean(
    val taskId: String,
    val trId: String,
    val list: List<UpdateAnswerItem>?
)
