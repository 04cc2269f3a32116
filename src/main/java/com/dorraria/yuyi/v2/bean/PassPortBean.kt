/*
 * Five non-null strings for a certificate holder; unlike the other beans here, not Serializable.
 */
package com.dorraria.yuyi.v2.bean

data class PassPortBean(
    val certNumber: String,
    val certPic1: String,
    val national: String,
    val realName: String,
    val trId: String
)
