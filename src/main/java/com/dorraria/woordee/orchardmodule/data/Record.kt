/*
 * Immutable value holder grouping delivery, address and product fields for one item; as a data
 * class it gets value-based equals, hashCode, copy and toString.
 */
package com.dorraria.woordee.orchardmodule.data

/**
 * Only pic and gardenShareVo have defaults, so constructor calls may leave out just those two.
 */
data class Record(
    val city: String,
    val createTime: Long,
    val deliveryCompany: String,
    val deliverySn: String,
    val detailAddress: String,
    val exchangeCode: String?,
    val exchangeDetail: String,
    val exchangePrice: Int,
    val id: String,
    val name: String,
    val phoneNumber: String,
    val pic: String? = null,
    val productAttr: Int,
    val productId: String,
    val productName: String,
    val productSn: String,
    val province: String,
    val region: String,
    val status: Int,
    val street: String,
    val trId: String,
    val tree: String,
    val type: Int,
    val gardenShareVo: GardenShareVo? = null
)
