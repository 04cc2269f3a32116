/*
 * A subscribe-time callback for receiveCustomOrder that sets baseViewModel's loading state to
 * isShowLoading.
 */
package com.dorraria.yuyi.v2.vmodel

import com.dorraria.appframework2.viewmodel.BaseViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * Description：receiveCustomOrder 订阅时显示加载
 */
class MainFragmentViewModelReceiveCustomOrderAcceptor(private val baseViewModel: BaseViewModel, private val isShowLoading: Boolean) : Consumer<Disposable> {
    override fun accept(disposable: Disposable?) {
        // Passing false actively switches loading off instead of leaving it unchanged.
        baseViewModel.modelLoading(isShowLoading)
    }
}
