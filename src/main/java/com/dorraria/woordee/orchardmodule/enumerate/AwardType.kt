package com.dorraria.woordee.orchardmodule.enumerate

/**
 * 奖品类型，type 是 gold/productList 的 type 参数
 */
enum class AwardType(val type: String) {
    GOLD_EXCHANGE("1") // 金币兑换商品
}
