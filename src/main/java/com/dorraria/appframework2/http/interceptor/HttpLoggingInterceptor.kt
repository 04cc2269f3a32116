/*
 * Sends OkHttp's request and response log lines to LogUtils.d under the tag OkHttp, and hands the
 * interception itself to OkHttp's own logging interceptor.
 */
package com.dorraria.appframework2.http.interceptor

import com.dorraria.appframework2.utils.LogUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs requests and responses through LogUtils, using OkHttp's logging interceptor.
 */
class HttpLoggingInterceptor : Interceptor {

    enum class Level { BODY }

    private val logger = okhttp3.logging.HttpLoggingInterceptor { LogUtils.d("OkHttp", it) }

    fun setLevel(level: Level): HttpLoggingInterceptor {
        // The mapping goes by enum name, so each Level here must match the name of an OkHttp
        // level.
        logger.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.valueOf(level.name))
        return this
    }

    override fun intercept(chain: Interceptor.Chain): Response = logger.intercept(chain)
}
