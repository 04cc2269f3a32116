package com.dorraria.yuyi.im.ui.fragment.bean

import java.io.Serializable

/**
 * 父子内容
 */
data class SentTermPositionBean(
    //子内容任务
    var sentTermList: List<SentTerms>?,
    //父内容的列表位置
    var position: Int
) : Serializable
