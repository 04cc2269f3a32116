/*
 * Describes one exchangeable product entry with its stock, price and sort values, plus a local
 * selection flag.
 */
package com.dorraria.woordee.orchardmodule.data

/**
 * Only pic and isSelect have defaults, so every other field must be supplied. isSelect is the one
 * mutable field and starts false, so selection can change in place without a copy.
 */
data class AwardProductItem(val createTime: String,
                            val exchangePrice: Int,
                            val id: String,
                            val lockStock: Int,
                            val lowStock: Int,
                            val pic: String? = null,
                            val price: String,
                            val productAttr: Int,
                            val productId: String,
                            val productName: String,
                            val sale: Int,
                            val skuCode: String,
                            val sort: Int,
                            val stock: Int,
                            val type: Int,
                            val updateTime: String,
                            var isSelect: Boolean = false)
