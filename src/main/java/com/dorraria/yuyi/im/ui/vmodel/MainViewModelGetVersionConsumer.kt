/*
 * Runs as the doOnSubscribe hook for getVersion, so the view model shows or hides loading, per
 * isShowLoading, before the request starts.
 */
package com.dorraria.yuyi.im.ui.vmodel

import com.dorraria.appframework2.viewmodel.BaseViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class MainViewModelGetVersionConsumer(
    private val model: BaseViewModel,
    private val isShowLoading: Boolean
) :
    Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        model.modelLoading(isShowLoading)
    }
}
