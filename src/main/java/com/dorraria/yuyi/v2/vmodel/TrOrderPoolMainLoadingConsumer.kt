/*
 * RxJava Consumer of the subscription Disposable whose accept does nothing, so subscribing shows
 * no loading indicator.
 */
package com.dorraria.yuyi.v2.vmodel

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

object TrOrderPoolMainLoadingConsumer : Consumer<Disposable>{
    override fun accept(t: Disposable?) {

    }

}
