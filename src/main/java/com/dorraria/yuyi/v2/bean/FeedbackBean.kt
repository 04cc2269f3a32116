/*
 * Serializable sentence record with three text fields, plus mutable rating state declared in the
 * body, which equals, hashCode and copy therefore ignore.
 */
package com.dorraria.yuyi.v2.bean

import java.io.Serializable

data class FeedbackBean(
    var id: String,
    var createTime: String,
    var orderId: String,
    var sentenceId: String,
    var status: String,
    var srcText: String,
    var peText: String,
    var referText: String
) : Serializable {

    //评价等级
    var commitRating: CommitRating? = null

    //底部评价布局是否可见
    var isShowBottom = false

    //翻译或者修改的评分
    var rateStar = 0f

    /**
     * Starts true.
     */
    var isFirst = true

    //评价输入
    var remark = ""

    //评价标签
    var labelList: MutableList<Label> = arrayListOf()
}
