/*
 * Generic response wrapper where either of two status fields can signal success.
 */
package com.dorraria.woordee.orchardmodule.data

/**
 * bean基类 包含code和msg
 */
open class CommonResponse<T>(
    val code: Int? = null,
    val result: Int? = null,
    val msg: String? = null,
    val time: Long? = null,
    val data: T
)  {
    fun isSuccess(): Boolean {
        // For example, code=null with result=1 succeeds, and code=2 with result=null fails.
        return (code != null && code == 0) || (result != null && result == 1)
    }
}
