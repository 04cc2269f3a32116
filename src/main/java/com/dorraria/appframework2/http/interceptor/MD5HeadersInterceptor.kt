/*
 * Checks a response body against its Content-MD5 header. The Base64 MD5 of the body bytes must
 * equal the header exactly, or the call fails with an IOException; a response without the header
 * passes unchecked.
 */
package com.dorraria.appframework2.http.interceptor

import android.util.Base64
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException
import java.security.MessageDigest

/**
 * md5校验: a response that carries a Content-MD5 header must have a body with that digest.
 */
class MD5HeadersInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val expected = response.header("Content-MD5") ?: return response
        val body = response.body ?: return response
        // Reading the bytes uses up the body, so the response is rebuilt from them below.
        val bytes = body.bytes()
        // NO_WRAP keeps the encoding on one line, so a plain string compare can match.
        val actual = Base64.encodeToString(MessageDigest.getInstance("MD5").digest(bytes), Base64.NO_WRAP)
        if (actual != expected) {
            throw IOException("md5 mismatch: expected $expected, got $actual")
        }
        return response.newBuilder().body(bytes.toResponseBody(body.contentType())).build()
    }
}
