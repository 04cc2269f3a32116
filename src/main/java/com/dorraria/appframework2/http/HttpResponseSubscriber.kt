/*
 * Handles RxJava responses wrapped in BaseResponse, sending successful ones to onSuccess and then
 * onSuccessMsg, and all others to onFailed. onSubscribe keeps the Disposable so that onEnd can
 * dispose it after completion or error. Exceptions thrown by subclass callbacks are caught and
 * logged; when one escapes inside onNext, the server msg is shown as a toast, or a fallback text
 * when msg is null.
 */
package com.dorraria.appframework2.http

import android.text.TextUtils
import com.dorraria.appframework2.bean.BaseResponse
import com.dorraria.appframework2.utils.LogUtils
import com.dorraria.appframework2.utils.ToastUtil
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.lang.reflect.InvocationTargetException

abstract class HttpResponseSubscriber<T> : Observer<BaseResponse<T>> {
    private var disposable: Disposable? = null
    override fun onComplete() {
        try {
            onEnd()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onSubscribe(d: Disposable) {
        disposable = d
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        try {
            // Calls the String overload, which subclasses override; the default shows a generic
            // network toast.
            onError(e.message)
            onEnd()
        } catch (exception: Exception) {
            exception.printStackTrace()
            LogUtils.e("数据异常 ${exception.message}")
        }
    }

    override fun onNext(t: BaseResponse<T>) {
        try {
            if (t.isSuccess) {
                onSuccess(t.data)
                onSuccessMsg(t)
            } else {
                onFailed(t)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtil.showMessage(t.msg ?: "网络异常，请稍后再试")
        }
    }

    abstract fun onSuccess(t: T?)

    open fun onSuccessMsg(t: BaseResponse<T>) {}

    open fun onError(errorMsg: String?) {
        ToastUtil.showMessage("网络不给力，请稍后重试！")
    }

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    open fun onFailed(baseResponse: BaseResponse<*>) {
        // A failure whose msg is null or empty shows no toast at all.
        if (!TextUtils.isEmpty(baseResponse.msg)) {
            ToastUtil.showMessage(baseResponse.msg)
        }
    }

    /**
     * 网络请求结束后的事件
     */
    open fun onEnd() {
        // The null check covers onEnd being called before onSubscribe, and isDisposed keeps a
        // second call from disposing again.
        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }
}
