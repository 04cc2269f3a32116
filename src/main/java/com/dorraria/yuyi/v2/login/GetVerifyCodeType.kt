/*
 * Purposes for a verification-code request, each paired with a lowercase string value.
 */
package com.dorraria.yuyi.v2.login

/***
 *  desc 获取验证码的 参数
 */
enum class GetVerifyCodeType(val value:String) {
    LOGIN("login"),
    CANCEL("cancel"),
    REGISTER("register")
}
