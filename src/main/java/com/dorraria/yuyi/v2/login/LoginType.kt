package com.dorraria.yuyi.v2.login

/***
 *  desc 登录方式 选择了 密码登录的方式设为2
 */
enum class LoginType(val value: String){
    CODE("1"),//验证码登录
    PASSWORD("2"),
    WX("3"),
    APPlE("4")
}
