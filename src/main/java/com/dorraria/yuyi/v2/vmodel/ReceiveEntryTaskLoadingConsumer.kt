/*
 * Passes isShowLoading to modelLoading when handed a subscription's Disposable, the counterpart of
 * the subscribers' onEnd calls to modelLoading(false).
 */
package com.dorraria.yuyi.v2.vmodel

import com.dorraria.appframework2.viewmodel.BaseViewModel

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class ReceiveEntryTaskLoadingConsumer<T>(private var viewModel: BaseViewModel, private var isShowLoading: Boolean) :
    Consumer<Disposable> {
    override fun accept(t: Disposable) {
        viewModel.modelLoading(isShowLoading)
    }
}
