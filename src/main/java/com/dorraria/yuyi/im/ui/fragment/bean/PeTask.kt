/*
 * Holds one task record as plain mutable data: its amounts, status and type codes, remark, package
 * number, word count, several timestamps, and sentence and term lists.
 */
package com.dorraria.yuyi.im.ui.fragment.bean

/**
 * Every timestamp and termList may be null, but sentList must always be a non-null list.
 */
data class PeTask(
    var actualTime: Long?,
    var amount: Double,
    var addAmount: Double,
    var createTime: Long?,
    var dealTime: Long?,
    var id: String,
    var limitTime: Long?,
    var packageNo: String,
    var receiveTime: Long?,
    var remark: String,
    var sentList: MutableList<Sent>,
    var settleTime: Long?,
    var status: Int,
    var submitTime: Long?,
    var taskType: Int,
    var termList: MutableList<SentTerms>?,
    var time: Long?,
    var updateTime: Long?,
    var wordCount: Int
)
