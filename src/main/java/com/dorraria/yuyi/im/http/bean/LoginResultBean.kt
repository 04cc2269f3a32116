/*
 * Data holder for login response fields; only token is var, so only it can change after
 * construction.
 */
package com.dorraria.yuyi.im.http.bean

data class LoginResultBean(
    val avatar: String,
    val code: Int,
    val msg: String,
    var token: String,
    val trId: String,
    val username: String
)
