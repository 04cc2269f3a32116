package com.dorraria.woordee.orchardmodule.data

// 领域
data class IndustryData(
    val iolId: String,
    val name: String
)
