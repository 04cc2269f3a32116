/*
 * Request result codes: 0 and 1 mean success, and 403 and 10011 mean authentication failure.
 */
package com.dorraria.appframework2.model

/**
 * 请求结果code
 */
interface ResponseCode {
    companion object {
        const val R_CODE_SUC = 0 //请求成功
        const val R_RESULT_SUC = 1 //请求成功
        const val R_CODE_AUTHENTICATION_ERROR = 403 //身份验证错误
        const val R_CODE_AUTHENTICATION_FAILED = 10011 //身份验证失败
    }
}
