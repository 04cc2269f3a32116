/*
 * Data holder for a timestamp, code and message; every field can be reassigned.
 */
package com.dorraria.yuyi.im.http.bean

data class AppLogResult(var time: Long, var code: Int, var msg: String)
