package com.dorraria.yuyi.im.ui.fragment.bean

import java.io.Serializable

//提取的term列表
data class EntryTermListItem(
    val id: String,
    val resultStatus: Int,
    val srcText: String,
    val termType: Int,
    val freq:Int,
    var isChecked:Boolean,
    val tranText:String?

): Serializable
