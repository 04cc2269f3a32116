package com.dorraria.woordee.orchardmodule.common.net

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorraria.woordee.orchardmodule.api.ApiService
import com.dorraria.woordee.orchardmodule.data.CommonResponse

/**
 * A view model that calls the orchard's ApiService through apiDSL. An onStart returning true shows
 * the loading state (apiLoading) until the request ends; an error goes to apiException unless the
 * request's onError returns true. serviceError is for the subclasses to report a failed response.
 */
open class RequestViewModel : ViewModel() {

    val mService: ApiService by lazy { Request.apiService(ApiService::class.java) }

    val apiException = MutableLiveData<Exception>()

    val apiLoading = MutableLiveData<Boolean>()

    val serviceError = MutableLiveData<Boolean>()

    val <T> CommonResponse<T>.isSuccess: Boolean
        get() = isSuccess()

    /**
     * A request whose answer the callbacks see as it comes: apiDSL<CommonResponse<T>> { ... }, or
     * apiDSL { ... } with the type taken from onRequest.
     */
    fun <Response : CommonResponse<*>> apiDSL(dsl: ViewModelDsl<Response>.() -> Unit) {
        launch(ViewModelDsl<Response>().apply(dsl))
    }

    companion object {
        /**
         * The same request named by its data type: apiDSL<T> { ... } for an answer of
         * CommonResponse<T>. A type argument that is not a CommonResponse rules out the member
         * apiDSL, so such calls come here.
         */
        fun <T> RequestViewModel.apiDSL(dsl: ViewModelDsl<CommonResponse<T>>.() -> Unit) {
            launch(ViewModelDsl<CommonResponse<T>>().apply(dsl))
        }
    }

    private fun <Response> launch(dsl: ViewModelDsl<Response>) {
        val start = dsl.onStart
        val error = dsl.onError
        val end = dsl.onFinally
        var loading = false
        dsl.onStart = {
            loading = start?.invoke() == true
            if (loading) apiLoading.value = true
            loading
        }
        dsl.onError = { e ->
            val handled = error?.invoke(e) == true
            if (!handled) apiException.value = e
            handled
        }
        dsl.onFinally = {
            if (loading) apiLoading.value = false
            end?.invoke() ?: false
        }
        dsl.launch(viewModelScope)
    }
}
