/*
 * Runs when the save-style request is subscribed, setting the view model's loading state to the
 * constructor flag. The disposable argument is ignored.
 */
package com.dorraria.yuyi.v2.vmodel

import com.dorraria.appframework2.viewmodel.BaseViewModel

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 *  指定加载提示的类型
 * @param isShowLoading 是否倾向于显示加载的类型
 */
class SaveStyleLoadingConsumer(private val baseModel: BaseViewModel, private val isShowLoading: Boolean) :
    Consumer<Disposable?> {
    override fun accept(disposable: Disposable?) {
        baseModel.modelLoading(isShowLoading)
    }
}
