/*
 * One sentence's answer; the trailing nullable fields default to null, so callers may leave them
 * out.
 */
package com.dorraria.yuyi.im.ui.fragment.bean

data class UpAnswerItem(
    val id: String,
    val sentenceId: String,
    val peText: String,
    val isModify: Int? = null, //是否修改
    val auditResult: Int? = null,//审核结果
    val returnTag: String? = null,
    val remark: String? = null
)
