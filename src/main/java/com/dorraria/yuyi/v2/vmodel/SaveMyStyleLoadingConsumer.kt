/*
 * Calls modelLoading with isShowLoading when saveMyStyle's request is subscribed, and
 * SaveMyStyleSubscriber.onEnd sets loading to false once it ends.
 */
package com.dorraria.yuyi.v2.vmodel

import com.dorraria.appframework2.viewmodel.BaseViewModel

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 *  加载提示 Consumer
 */
class SaveMyStyleLoadingConsumer(private val model: BaseViewModel,
                                 private val isShowLoading: Boolean) :Consumer<Disposable>{
    override fun accept(p0: Disposable?) {
        model.modelLoading(isShowLoading)
    }
}
