/*
 * Mutable product entry that a banner widget can display directly: it implements BaseBannerInfo by
 * giving pic as the image URL and productName as the title. It is also Serializable, so it can be
 * written with Java serialization.
 */
package com.dorraria.woordee.orchardmodule.data

import com.stx.xhb.androidx.entity.BaseBannerInfo
import java.io.Serializable

data class Reward(
    var categoryId: String,
    var createTime: String,
    var exchangePrice: Int,
    var id: String,
    var lockStock: Int,
    var lowStock: Int,
    var pic: String?,
    var price: Int,
    var productAttr: Int,
    var productId: String,
    var productName: String,
    var sale: Int,
    var skuCode: String,
    var sort: Int,
    //当前数量
    var stock: Int,
    var type: Int,
    var updateTime: String
) : BaseBannerInfo, Serializable {
    /**
     * A null pic is passed through unchanged.
     */
    override fun getXBannerUrl(): String? {
        return pic
    }

    override fun getXBannerTitle(): String? {
        return productName
    }
}
