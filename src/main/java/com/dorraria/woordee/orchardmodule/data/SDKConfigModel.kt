/*
 * Mutable SDK user configuration.
 */
package com.dorraria.woordee.orchardmodule.data

/**
 * Description : sdk用户配置
 */
data class SDKConfigModel(
    var baseUrl:String,
    var isDebug:Boolean,
    var wxAppId:String,
    var hasRegisterWx:Boolean,
    var appIconResource: Int,
    var projectName:String,   //所属项目分工
    var environment:String  //环境分工
) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var trId: String = ""
}
