/*
 * Carries one immutable record, nested Term list included, without logic of its own.
 */
package com.dorraria.yuyi.v2.bean

/**
 * Any-typed fields take any non-null value, so readers must cast them before use.
 */
data class TermBean(
    val createTime: String,
    val currentTransText: Any,
    val delFlag: String,
    val firstTermId: String,
    val freq: Int,
    val id: Any,
    val remark: String,
    val resultStatus: Int,
    val srcText: String,
    val taskNo: String,
    val termCount: Int,
    val termId: Any,
    val termLibraryType: Any,
    val termList: List<Term>,
    val termOperateType: Int,
    val termRepositoryId: Any,
    val termType: Int,
    val textTermId: String
)
