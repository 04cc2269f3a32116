/*
 * Immutable identity record holding certificate number, two picture fields, phone and name.
 */
package com.dorraria.yuyi.v2.bean

data class IdCardBean(
    val certNumber: String,
    val certPic1: String,
    val certPic2: String,
    val phoneNumber: String,
    val realName: String,
    val trId: String
)
