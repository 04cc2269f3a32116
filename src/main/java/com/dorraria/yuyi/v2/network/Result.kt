/*
 * A sealed request outcome: a response value, an error with its exception, or start and finally
 * markers.
 */
package com.dorraria.yuyi.v2.network

sealed class Result<out T> {

    data class Response<out T>(val response: T) : Result<T>()

    data class Error<out T>(val exception: Exception) : Result<T>()

    class Start<out T> : Result<T>()

    class Finally<out T> : Result<T>()
}
