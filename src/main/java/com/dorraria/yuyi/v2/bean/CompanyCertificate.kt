/*
 * Value record of company certificate fields, with business start and end kept as plain strings.
 */
package com.dorraria.yuyi.v2.bean

data class CompanyCertificate(
    val certNumber: String,
    val certPic1: String,
    val realName: String,
    val legalName: String,
    val businessStart: String,
    val businessEnd: String,
    val trId: String,
)
