package com.dorraria.woordee.orchardmodule.common.net

import android.app.Application
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The orchard's Retrofit: one client carrying the user's token (HeaderInterceptor), made by init.
 */
object Request {

    /**
     * The base URL the backend setting (the system property yuyi.backend) gives, or null when it is
     * not set. It takes the place of the base URL init is given, read when a service is made; the OSS
     * client reads it as well.
     */
    val backendUrl: String?
        get() = System.getProperty("yuyi.backend")

    private lateinit var retrofit: Retrofit

    fun init(application: Application, baseUrl: String, isDebug: Boolean) {
        val client = OkHttpClient.Builder().addInterceptor(HeaderInterceptor.getInstance())
        if (isDebug) {
            client.addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
        }
        retrofit = Retrofit.Builder()
            .baseUrl(backendUrl ?: baseUrl)
            .client(client.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    fun <T> apiService(service: Class<T>): T =
        (backendUrl?.let { retrofit.newBuilder().baseUrl(it).build() } ?: retrofit).create(service)
}
