/*
 * Holds six read-only string fields, compared by value through the generated data-class equals and
 * copy.
 */
package com.dorraria.yuyi.im.ui.fragment.bean

data class QCMsgBean(
    val createTime: String,
    val id: String,
    val orderId: String,
    val qcId: String,
    val remark: String,
    val trId: String
)
