package com.dorraria.woordee.orchardmodule.data

/***
 * 国家信息
 */
data class PlaceData(
    val code: String,
    val name: String,
    val shortName: String
)
