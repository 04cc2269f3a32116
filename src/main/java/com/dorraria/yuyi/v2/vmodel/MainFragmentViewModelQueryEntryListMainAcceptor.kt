/*
 * An empty Disposable consumer for queryEntryListMain, so subscribing shows no loading and does
 * nothing else.
 */
package com.dorraria.yuyi.v2.vmodel

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * Description：queryEntryListMain 订阅时不做处理
 */
object MainFragmentViewModelQueryEntryListMainAcceptor : Consumer<Disposable> {
    override fun accept(disposable: Disposable?) {

    }
}
