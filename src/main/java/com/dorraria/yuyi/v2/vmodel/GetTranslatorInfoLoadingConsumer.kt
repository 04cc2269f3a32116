/*
 * Switches the view model's loading state on, with the given flag, when the translator-info
 * request is subscribed; the Disposable itself is not kept.
 */
package com.dorraria.yuyi.v2.vmodel

import com.dorraria.appframework2.viewmodel.BaseViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class GetTranslatorInfoLoadingConsumer(private val baseModel: BaseViewModel
                                       , private val isShowLoading:Boolean): Consumer<Disposable>{
    override fun accept(disposable: Disposable?) {
        baseModel.modelLoading(isShowLoading)
    }
}
