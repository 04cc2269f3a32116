/*
 * One earnings record, holding an amount, creation time and remark.
 */
package com.dorraria.yuyi.im.ui.fragment.bean

data class ProfitItem(
    var amount: Double,
    var createTime: Long,
    var remark: String
)
