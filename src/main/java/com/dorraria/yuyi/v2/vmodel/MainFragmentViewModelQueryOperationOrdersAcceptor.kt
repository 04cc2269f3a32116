/*
 * An empty Disposable consumer for queryOperationOrders, so subscribing causes no loading change
 * or side effect.
 */
package com.dorraria.yuyi.v2.vmodel

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * Description：queryOperationOrders 订阅时不做处理
 */
object MainFragmentViewModelQueryOperationOrdersAcceptor : Consumer<Disposable> {
    override fun accept(disposable: Disposable?) {

    }
}
