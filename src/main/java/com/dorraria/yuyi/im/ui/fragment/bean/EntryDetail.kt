package com.dorraria.yuyi.im.ui.fragment.bean

import java.io.Serializable

// 条目列表实体
data class EntryDetail(
    val createTime: String,
    val freq: Int,
    var id: String,
    val remark: String,
    val srcText: String,            // 原文
    val taskNo: String,
    var tranText: String?,
    val updateTime: Any,
    var position: Int,
    var resultStatus: Int,
    var termType: Int,
    var termOperateType: Int,

    var textTermId: String,

    var itemSentence: String?,
    //扩展字段
    var termList: ArrayList<EntryTermListItem>

) : Serializable
