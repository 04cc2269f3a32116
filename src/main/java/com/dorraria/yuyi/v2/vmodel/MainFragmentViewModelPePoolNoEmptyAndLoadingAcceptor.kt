/*
 * An empty Disposable consumer for pePool, so subscribing changes no loading state and has no
 * other effect.
 */
package com.dorraria.yuyi.v2.vmodel

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * Description：pePool 订阅时不做处理
 */
object MainFragmentViewModelPePoolNoEmptyAndLoadingAcceptor : Consumer<Disposable> {
    override fun accept(disposable: Disposable?) {

    }
}
