package com.dorraria.woordee.orchardmodule.common.net

/**
 * One outcome of a request for the UI: the data it brought, or the error it ended with.
 */
class UIResult<out T> private constructor(val data: T?, val error: Throwable?) {

    companion object {
        fun <T> success(data: T): UIResult<T> = UIResult(data, null)

        fun <T> failure(error: Throwable): UIResult<T> = UIResult(null, error)
    }
}
