/*
 * Adds public headers and parameters from an IPublicParams provider to each outgoing OkHttp
 * request, then passes the request on with chain.proceed. For POST, a JSON body keeps its body and
 * gets the headers, a multipart body is sent as the original request, and other bodies have their
 * form fields merged with the public parameters and sent as a JSON object. GET puts the parameters
 * in the query string, PUT turns form fields into JSON unless the body is multipart, and DELETE
 * only gets the headers. Other methods go on unchanged.
 */
package com.dorraria.appframework2.http.interceptor

import com.dorraria.appframework2.http.IPublicParams

import java.io.IOException

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

import org.json.JSONObject

/**
 * 该类作为builder请求的拦截处理类
 */
class PublicRequestFormBodyToJsonInterceptor(private var iPublicParams: IPublicParams?) : Interceptor {

    /**
     * With no provider, no headers or parameters are added, but POST and PUT bodies are still
     * turned into JSON.
     */
    constructor() : this(null)

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var oldRequest = chain.request()
        val builder = oldRequest.newBuilder()
        // Form fields are copied in first and fillParams runs after, so whatever the provider
        // writes comes last.
        val paramsMap = HashMap<String, String>(10)
        // The headers go on the builder before any branch, so every request built from this
        // builder carries them.
        addPublicHeaders(builder)

        if ("POST" == oldRequest.method) {
            if (oldRequest.body?.contentType()?.subtype == "json") {
                // A JSON @Body is sent as it is, with the public headers.
                oldRequest = builder.build()
            } else if (oldRequest.body !is MultipartBody) { //上传文件时保持原请求不变
                if (oldRequest.body is FormBody) {
                    val body = oldRequest.body as FormBody
                    for (i in 0 until body.size) {
                        paramsMap[body.name(i)] = body.value(i)
                    }
                }
                fillParams(paramsMap)

                // An empty map sends an empty body, not "{}", still typed as JSON.
                val body = if (paramsMap.isNotEmpty()) {
                    // Example: form field a=1 plus a public param token=x gives
                    // {"a":"1","token":"x"}. Key order follows the HashMap and is not fixed.
                    JSONObject(paramsMap).toString().removeSuffix("]").removePrefix("[")
                } else ""

                // The media type has no charset, so OkHttp encodes the string as UTF-8.
                val newFBody = RequestBody.create("application/json".toMediaTypeOrNull(), body)
                oldRequest = builder
                        .post(newFBody)
                        .build()
            }
        } else if ("GET" == oldRequest.method) {
            val urlBuilder = oldRequest.url.newBuilder()
            fillParams(paramsMap)

            // addQueryParameter appends, so a name already in the URL gets a second value rather
            // than being replaced.
            for (entry in paramsMap) {
                urlBuilder.addQueryParameter(entry.key, entry.value)
            }

            val urlBuild = urlBuilder.build()
            oldRequest = builder.url(urlBuild).build()
        } else if ("DELETE" == oldRequest.method) {
            // The body is rebuilt unchanged only so the request carries the public headers. No
            // public params are added.
            oldRequest = builder.delete(oldRequest.body).build()
        } else if ("PUT" == oldRequest.method) {
            when (oldRequest.body) {
                is MultipartBody -> {
                    //上传文件
                }
                is FormBody -> {
                    val body = oldRequest.body as FormBody
                    for (i in 0 until body.size) {
                        paramsMap[body.name(i)] = body.value(i)
                    }
                }
            }
            fillParams(paramsMap)

            // Unlike POST, PUT always sends an object, "{}" when empty, and a multipart body is
            // sent as it is, with the public headers.
            val body = JSONObject(paramsMap).toString().removeSuffix("]").removePrefix("[")
            // The non-null assertion holds because the is-check has already proved the body is
            // non-null.
            val newFBody = if (oldRequest.body is MultipartBody) oldRequest.body!! else RequestBody.create("application/json".toMediaTypeOrNull(), body)
            oldRequest = builder.put(newFBody).build()
        }
        return chain.proceed(oldRequest)
    }

    private fun addPublicHeaders(builder: Request.Builder) {
        val headerMap = HashMap<String, String>(10)
        iPublicParams?.fillHeaders(headerMap)
        for (entry in headerMap) {
            builder.addHeader(entry.key, entry.value)
        }
    }

    private fun fillParams(params: HashMap<String, String>) {
        iPublicParams?.fillParams(params)
    }
}
