/*
 * Builds OkHttp interceptors: one that picks cache or network by connectivity and rewrites
 * response caching headers, a body-level logger, and one that adds fixed headers to every request.
 * Each getter access or call returns a new interceptor. Both connectivity checks read
 * AppContext.mApp, so the app context must be set before the cache interceptor is first used.
 */
package com.dorraria.appframework2.http.factory

import com.dorraria.appframework2.AppContext
import com.dorraria.appframework2.http.interceptor.HttpLoggingInterceptor
import com.dorraria.appframework2.utils.NetWorkUtils
import okhttp3.CacheControl
import okhttp3.Interceptor

object InterceptorFactory {
    /**
     * Written as the max-age value, which HTTP reads as seconds.
     */
    private const val maxCacheTime = 300000

    @JvmStatic
    val cacheInterceptor: Interceptor
        get() {
            val mApp = AppContext.mApp
            return Interceptor { chain ->
                var request = chain.request()
                // Offline requests may only be answered from the cache; online requests bypass the
                // cache entirely.
                request = if (!NetWorkUtils.isConnectedByState(mApp)) {
                    request.newBuilder()
                            .cacheControl(CacheControl.FORCE_CACHE)
                            .build()
                } else {
                    request.newBuilder()
                            .cacheControl(CacheControl.FORCE_NETWORK)
                            .build()
                }

                val response = chain.proceed(request)
                // The if/else is the lambda's last expression, so the rewritten response is what
                // the chain receives; connectivity is checked again here, after the call has
                // finished.
                if (NetWorkUtils.isConnectedByState(mApp)) {
                    response.newBuilder()
                            .header("Cache-Control", "public," + "max-age=" + maxCacheTime)
                            .removeHeader("Pragma")
                            .build()
                } else {
                    // offline: accept cached responses up to 28 days old
                    response.newBuilder()
                            .header("Cache-Control", "public, only-if-cached, max-stale=" + 60 * 60 * 24 * 28)
                            .removeHeader("Pragma")
                            .build()
                }
            }
        }

    @JvmStatic
    val loggingInterceptor: Interceptor
        get() {
            return HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
        }

    fun getConfigRequestHeadersInterceptor(headers: Array<String>): Interceptor {
        return Interceptor { chain ->
            val builder = chain.request().newBuilder()
            for (keyAndValue in headers) {
                // Splitting only at the first colon keeps later colons in the value: "Time:12:30"
                // gives key "Time" and value "12:30".
                val kv = keyAndValue.split(":", limit = 2).toTypedArray()
                // Entries with no colon are skipped without any error.
                if (kv.size < 2) continue
                builder.addHeader(kv[0], kv[1])
            }
            chain.proceed(builder.build())
        }
    }
}
