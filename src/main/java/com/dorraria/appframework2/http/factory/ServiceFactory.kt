/*
 * Builds Retrofit service proxies with Gson conversion and RxJava2 call adapters, on top of
 * clients from OkHttpFactory. A process-wide instance holds a default base URL, and each service
 * may instead declare a public static BASE_URL field, which is read by reflection. Every
 * createService call builds a new Retrofit and a new OkHttpClient, while the disk cache inside
 * those clients is shared.
 */
package com.dorraria.appframework2.http.factory

import android.text.TextUtils
import com.google.gson.GsonBuilder
import com.dorraria.appframework2.EnvironmentConfig
import com.dorraria.appframework2.http.IPublicParams
import com.dorraria.appframework2.utils.LogUtils
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * description:ServiceFactory
 */
class ServiceFactory private constructor() {
    /**
     * The JVM initialises the holder on first access to instance, which gives one lazily created,
     * thread-safe instance.
     */
    private object SingletonHolder {
        val serviceFactory = ServiceFactory()
    }

    /**
     * Read from EnvironmentConfig once, when the instance is created; setDefaultBaseUrl changes it
     * only for services created afterwards.
     */
    private var defaultBaseUrl = EnvironmentConfig.host

    companion object {
        val instance: ServiceFactory
            get() = SingletonHolder.serviceFactory
    }

    fun setDefaultBaseUrl(defaultBaseUrl: String) {
        this.defaultBaseUrl = defaultBaseUrl
    }

    fun <S> createService(serviceClass: Class<S>): S {
        // Passing null gives the client no public parameters.
        return createService(serviceClass, null)
    }

    fun <S> createService(serviceClass: Class<S>, iPublicParams: IPublicParams?): S {
        // The pattern's Z expects a numeric zone offset such as +0800.
        val gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create()//自定义getGson解析
        return Retrofit.Builder()
                .baseUrl(reflectBaseUrl(serviceClass))//baseUrl
                .client(OkHttpFactory.getOkHttpClient(iPublicParams))//httpClient
                .addConverterFactory(GsonConverterFactory.create(gson))//自定义getGson转换器
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//添加rxJava2支持
                .build()
                .create(serviceClass)//返回service对象
    }

    fun <S> createService(serviceClass: Class<S>, iPublicParams: IPublicParams?, timeout: Int): S {
        val baseUrl = reflectBaseUrl(serviceClass)
        val gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create()//自定义getGson解析
        return Retrofit.Builder()
                .baseUrl(reflectBaseUrl(serviceClass))//baseUrl
                .client(OkHttpFactory.getOkHttpClient(iPublicParams, timeout))//httpClient
                .addConverterFactory(GsonConverterFactory.create(gson))//自定义getGson转换器
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//添加rxJava2支持
                .build()
                .create(serviceClass)//返回service对象
    }

    /**
     * Uses the caller's converter instead of Gson, and a client with no public parameters and the
     * default timeout.
     */
    fun <S> createService(serviceClass: Class<S>, factory: Converter.Factory): S {
        val baseUrl = reflectBaseUrl(serviceClass)
        return Retrofit.Builder()
                .baseUrl(reflectBaseUrl(serviceClass))//baseUrl
                .client(OkHttpFactory.getOkHttpClient(null))//httpClient
                .addConverterFactory(factory)//自定义converter转换器
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//添加rxJava2支持
                .build()
                .create(serviceClass)//返回service对象
    }

    /**
     * 泛型反射支持
     * 用于反射获取baseUrl
     * note:如果不同的网络接口域名不同，可以在service中定义一个值为baseUrl的static常量BASE_URL即可
     */
    private fun <S> reflectBaseUrl(serviceClass: Class<S>): String {
        var baseUrl: String? = null
        try {
            // getField finds only public fields, and for a static field the argument to get is
            // ignored. A null or non-String value makes the cast throw, and that exception is not
            // caught here.
            baseUrl = serviceClass.getField("BASE_URL").get(serviceClass) as String
        } catch (e: NoSuchFieldException) {
            LogUtils.w("${serviceClass.simpleName}中没有定义BASE_URL字段，使用初始默认baseUrl")
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        // The return inside run exits reflectBaseUrl itself, so the default is used only when no
        // BASE_URL was read; an empty default throws IllegalArgumentException.
        baseUrl ?: run {
            if (TextUtils.isEmpty(defaultBaseUrl))
                throw IllegalArgumentException("base url is not set")
            else
                return defaultBaseUrl
        }
        return baseUrl
    }
}
