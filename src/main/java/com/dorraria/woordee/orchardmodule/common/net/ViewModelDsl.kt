/*
 * Collects the callbacks for one request through the builder functions, then launch runs them on
 * the main dispatcher in a fixed order. The order is onStart, then the request on the IO
 * dispatcher, then onResponse with its result or onError with the exception, then onFinally.
 */
package com.dorraria.woordee.orchardmodule.common.net

import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ViewModelDsl<Response> {

    /**
     * The Boolean returned by this and by onError and onFinally is not read by launch.
     */
    internal var onStart: (() -> Boolean)? = null

    internal var onResponse: ((response: Response) -> Unit)? = null

    internal var onError: ((e: Exception) -> Boolean)? = null

    internal var onFinally: (() -> Boolean)? = null


    fun onStart(onStart: () -> Boolean) {
        this.onStart = onStart
    }

    fun onRequest(request: suspend () -> Response) {
        this.request = request
    }

    fun onResponse(onResponse: (response: Response) -> Unit) {
        this.onResponse = onResponse
    }

    fun onError(onError: (e: Exception) -> Boolean) {
        this.onError = onError
    }

    fun onFinally(onFinally: () -> Boolean) {
        this.onFinally = onFinally
    }

    /**
     * Must be set through onRequest before launch runs, or reading it throws
     * UninitializedPropertyAccessException inside the coroutine.
     */
    internal lateinit var request: suspend () -> Response

    internal fun launch(viewModelScope: CoroutineScope) {
        // 协程在主线程内启动
        viewModelScope.launch(Dispatchers.Main) {
            // 请求前
            onStart?.invoke()
            try {  // 在IO线程进行网络请求
                val response: Response = withContext(Dispatchers.IO) {
                    request.invoke()
                }
                // 回到主线程更新 UI (onResponse)
                onResponse?.invoke(response)
            } catch (e: CancellationException) {
                // Rethrown so that cancellation still cancels the coroutine and is not reported
                // through onError or the api_error event.
                throw e
            } catch (e: Exception) { // 错误统一拦截处理
                e.printStackTrace()
                onError?.invoke(e)
                // Every failure is also broadcast on the api_error channel, with an empty string
                // when the exception has no message.
                LiveEventBus.get<String>("api_error").post(e.message ?: "")
            } finally { // 请求完毕
                onFinally?.invoke()
            }
        }

    }

}
