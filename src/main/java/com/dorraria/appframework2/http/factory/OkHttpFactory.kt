/*
 * Creates configured OkHttpClient instances: a general client with a shared disk cache and
 * public-parameter and cache interceptors, a bare client with timeouts only, and a download client
 * with MD5 header checking. Every call or property access builds a new client; only the cache
 * object is shared between them. Logging is attached only when the environment is not PRODUCT.
 */
package com.dorraria.appframework2.http.factory

import com.dorraria.appframework2.AppContext
import com.dorraria.appframework2.EnvironmentConfig
import com.dorraria.appframework2.http.IPublicParams
import com.dorraria.appframework2.http.interceptor.MD5HeadersInterceptor
import com.dorraria.appframework2.http.interceptor.PublicRequestFormBodyToJsonInterceptor
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient

/**
 * description:OkHttpClient工厂
 */
object OkHttpFactory {
    /**
     * In seconds, applied to the connect, write and read timeouts alike.
     */
    private const val DEFAULT_TIMEOUT = 20//超时

    /**
     * Created on first use and then reused by every client from the first getOkHttpClient, so they
     * all share one cache directory; AppContext.mApp must be set by then.
     */
    private val httpCache: Cache by lazy {
        val cacheFile = File(AppContext.mApp.filesDir, "OkHttpCache")//设置缓存位置
        // 10 * 1024 * 1024 = 10485760 bytes.
        Cache(cacheFile, 10 * 1024 * 1024)//设置缓存大小（10M）
    }

    /**
     * Also gives Java an overload taking only iPublicParams, which uses the 20-second default.
     */
    @JvmOverloads
    fun getOkHttpClient(iPublicParams: IPublicParams?, timeout: Int = DEFAULT_TIMEOUT): OkHttpClient {
        val builder = OkHttpClient.Builder()//声明一个builder对象
        setTimeOut(timeout, builder)//设置超时
        builder.cache(httpCache)//设置共享缓存

        // Application interceptors run in the order added, so public parameters are applied first,
        // then the cache rules, and logging sees the final request.
        builder.addInterceptor(PublicRequestFormBodyToJsonInterceptor(iPublicParams))//设置公共参数拦截器
        builder.interceptors().add(InterceptorFactory.cacheInterceptor)
        // The same cache rules also run as a network interceptor, so network responses are
        // rewritten before the cache stores them and again on the way back out.
        builder.addNetworkInterceptor(InterceptorFactory.cacheInterceptor)
        if (EnvironmentConfig.environmentType != EnvironmentConfig.BuildType.PRODUCT) {
            builder.interceptors().add(InterceptorFactory.loggingInterceptor)//设置日志拦截器
        }
        return builder.build()
    }

    //---------------------------------独立网络请求OkHttpClient---------------------------------------------
    fun getOkHttpClient(): OkHttpClient {//可以在这里通过builder对象,设置自己想要的属性
        // Carries no cache and no interceptors, so requests through it skip public parameters,
        // cache rules and logging.
        val builder = OkHttpClient.Builder()//声明一个builder对象
        setTimeOut(DEFAULT_TIMEOUT, builder)//设置超时
        return builder.build()//通过builder的build()方法获取OkHttpClient对象
    }
    //---------------------------------独立网络请求OkHttpClient---------------------------------------------

    //---------------------------------下载文件专用OkHttpClient---------------------------------------------
    val fileConfigClient: OkHttpClient
        get() {
            // Built afresh on each access and without the shared cache.
            val builder = OkHttpClient.Builder()

            setTimeOut(builder)
            builder.addInterceptor(MD5HeadersInterceptor())//md5校验
            if (EnvironmentConfig.environmentType != EnvironmentConfig.BuildType.PRODUCT) {
                builder.interceptors().add(InterceptorFactory.loggingInterceptor)//设置日志拦截器
            }
            return builder.build()
        }
    //---------------------------------下载文件专用OkHttpClient---------------------------------------------


    private fun setTimeOut(builder: OkHttpClient.Builder) {
        // Same effect as setTimeOut(DEFAULT_TIMEOUT, builder).
        builder.connectTimeout(DEFAULT_TIMEOUT.toLong(), TimeUnit.SECONDS)//设置连接超时
        builder.writeTimeout(DEFAULT_TIMEOUT.toLong(), TimeUnit.SECONDS)//设置写入超时
        builder.readTimeout(DEFAULT_TIMEOUT.toLong(), TimeUnit.SECONDS)//设置读取超时
    }

    private fun setTimeOut(time: Int, builder: OkHttpClient.Builder) {
        val timeout = time.toLong()
        builder.connectTimeout(timeout, TimeUnit.SECONDS)//设置连接超时
        builder.writeTimeout(timeout, TimeUnit.SECONDS)//设置写入超时
        builder.readTimeout(timeout, TimeUnit.SECONDS)//设置读取超时
    }
}
