package com.dorraria.yuyi.im.http.bean

/**
 * The servers answer both the yuyi and the framework calls in one shape (result, code, msg, data),
 * so this is the framework's response under the name the yuyi calls use.
 */
typealias BaseResponse<T> = com.dorraria.appframework2.bean.BaseResponse<T>
