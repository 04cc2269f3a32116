/*
 * Handles the getVersion response. Success publishes the VersionInfo to MainViewModel's LiveData.
 * Errors and failures show toasts or trigger authentication handling. onEnd clears the loading
 * state that MainViewModelGetVersionConsumer set.
 */
package com.dorraria.yuyi.im.ui.vmodel

import com.dorraria.appframework2.bean.BaseResponse
import com.dorraria.appframework2.http.HttpResponseSubscriber
import com.dorraria.appframework2.model.ResponseCode
import com.dorraria.appframework2.utils.LogUtils
import com.dorraria.appframework2.utils.ToastUtil
import com.dorraria.appframework2.viewmodel.BaseViewModel
import com.dorraria.yuyi.im.server.response.VersionInfo

internal class MainViewModelGetVersionSubscriber(
    private val model: BaseViewModel,
    private val viewModel: MainViewModel
) :
    HttpResponseSubscriber<VersionInfo>() {
    override fun onSuccess(t: VersionInfo?) {
        // Casts t to non-null: a null body throws here instead of posting null.
        t as VersionInfo
        // Assigning value directly needs the main thread, which observeOn in getVersion provides.
        viewModel._vsersionInfo.value = t
    }

    override fun onEnd() {
        super.onEnd()
        model.modelLoading(false)
    }

    override fun onError(errorMsg: String?) {
        ToastUtil.showMessage("网络不可用，请稍后重试！")
        LogUtils.e("errorMsg=$errorMsg")
    }

    override fun onFailed(baseResponse: BaseResponse<*>) {
        // Reflects over ResponseCode's public fields to check whether result equals any of their
        // values.
        val isMatch =
            ResponseCode::class.java.fields.any { it.get(ResponseCode) == baseResponse.result }

        if (isMatch) {
            when (baseResponse.result) {
                // Results 10011 and 403 are sent to authenticationFailed only when they also
                // matched a ResponseCode field; all other results show msg as a toast.
                10011, 403 -> {
                    model.authenticationFailed(baseResponse.result ?: baseResponse.code!!)
                }
                else -> {
                    baseResponse.result ?: baseResponse.code!!
                    ToastUtil.showMessage(baseResponse.msg ?: "")
                }
            }
        } else {
            baseResponse.result ?: baseResponse.code!!
            ToastUtil.showMessage(baseResponse.msg ?: "")
        }
    }
}
