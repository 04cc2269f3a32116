/*
 * Mutable address payload in which id and street default to null and can be left out, while name,
 * phone, default status, province, city, region and detail address must always be given.
 */
package com.dorraria.woordee.orchardmodule.data

data class UploadAddressParamData(
    var id: String?=null,
    var name: String,
    var phoneNumber: String,
    var defaultStatus: Int,
    var province: String,
    var city: String,
    var region: String,
    var street: String?=null,
    var detailAddress: String
)
