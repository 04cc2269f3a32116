package com.dorraria.woordee.orchardmodule.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only primary-constructor properties to the parcel, so any field that must
 * survive a Bundle belongs there.
 */
@Parcelize
data class ProductInfo(
    var productName: String?, //	兑换产品名称
    var conversionCode: String?, //兑换代码
    var time: Long? = 0L, //兑换/抽奖时间
    var exchangePrice: Int? = 0, // 兑换分数
    var pic: String?,  //红包封面
    var productAttr: Int?, //产品属性 1实物 2虚 3红包 4优惠券
    var status: Int?, // 0 未兑换 1	已兑换
    var deliveryCompany: String?, //物流公司（配送方式）
    var deliverySn: String?//     物流单号
) : Parcelable
