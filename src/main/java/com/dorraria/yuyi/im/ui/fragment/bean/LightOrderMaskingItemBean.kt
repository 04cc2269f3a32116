/*
 * Holds one order record in mutable fields; dealTime and limitTime may be null, and receiveWay is
 * typed Any, so callers must check its runtime type before use.
 */
package com.dorraria.yuyi.im.ui.fragment.bean

data class LightOrderMaskingItemBean(
    var amount: Double,
    var extraAmount: Double,
    var addAmount: Double,
    var auditMode: Int,
    var createTime: Long,
    var dealTime: Int?,
    var id: String,
    var limitTime: Int?,
    var orderId: String,
    var packageNo: String,
    var receiveTime: Long,
    var receiveWay: Any,
    var settleTime: Long,
    var status: Int,
    var submitTime: Long,
    var taskType: Int,
    var trId: String,
    var updateTime: Long
)
