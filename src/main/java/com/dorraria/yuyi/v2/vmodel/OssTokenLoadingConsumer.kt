/*
 * Invoked when the OSS token request is subscribed, it sets the view model's loading state to the
 * constructor flag and ignores the disposable.
 */
package com.dorraria.yuyi.v2.vmodel

import com.dorraria.appframework2.viewmodel.BaseViewModel

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 *  加载提示 Consumer
 */
class OssTokenLoadingConsumer(private val baseModel: BaseViewModel, private val isShowLoading: Boolean) :
    Consumer<Disposable?> {
    override fun accept(disposable: Disposable?) {
        baseModel.modelLoading(isShowLoading)
    }
}
