package com.dorraria.yuyi.im.ui.fragment.bean

/**
 * 我的收益实体类
 */
data class ProfitBean(
    var currTotal: Int,
    var list: List<ProfitItem>,
    var total: Int,
    var trProfit: TrProfit
)
