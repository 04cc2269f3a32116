/*
 * Switches loading on with the given flag once a save-contract-info request is subscribed; the
 * Disposable argument is ignored.
 */
package com.dorraria.yuyi.v2.vmodel

import com.dorraria.appframework2.viewmodel.BaseViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class SaveContractInfoLoadingConsumer(private val baseModel: BaseViewModel, private val isShowLoading:Boolean): Consumer<Disposable> {
    override fun accept(disposable: Disposable?) {
        baseModel.modelLoading(isShowLoading)
    }
}
