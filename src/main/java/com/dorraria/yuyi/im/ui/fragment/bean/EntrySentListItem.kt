package com.dorraria.yuyi.im.ui.fragment.bean

//原始句子列表
data class EntrySentListItem(
    val srcText: String
)
