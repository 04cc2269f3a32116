/*
 * Fills caller-supplied maps with shared request headers and parameters.
 */
package com.dorraria.appframework2.http

/**
 *  项目中的公共参数接口
 */
interface IPublicParams {
    fun fillHeaders(params: HashMap<String, String>)
    fun fillParams(params: HashMap<String, String>)
}
