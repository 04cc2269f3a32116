package com.dorraria.woordee.orchardmodule.common.net

import com.dorraria.woordee.orchardmodule.common.helper.AccountHelper
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Puts the user's token on every orchard request. The token is read from AccountHelper when the
 * interceptor is made and again on each update().
 */
class HeaderInterceptor private constructor() : Interceptor {

    @Volatile
    private var token: String = AccountHelper.getUserToken()

    fun update() {
        token = AccountHelper.getUserToken()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request().newBuilder().header("sdkAccessToken", token).build())
    }

    companion object {
        private val interceptor: HeaderInterceptor by lazy { HeaderInterceptor() }

        fun getInstance(): HeaderInterceptor = interceptor
    }
}
