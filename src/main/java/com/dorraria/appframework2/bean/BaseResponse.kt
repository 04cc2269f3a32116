/*
 * Wraps a server reply; isSuccess accepts either result 1 or code 0.
 */
package com.dorraria.appframework2.bean

class BaseResponse<T> {
    var result: Int? = null
    var code: Int? = null
    var data: T? = null
    var msg: String? = null
    var remark: Any? = null
    val isSuccess: Boolean
        get() = result == 1 || code == 0
}
