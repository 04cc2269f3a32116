/*
 * Runs when the order-pool request is subscribed and passes the constructor flag to modelLoading,
 * turning the loading box on or off. The subscriber that receives the order-pool result is
 * expected to clear it when the request ends.
 */
package com.dorraria.yuyi.v2.vmodel

import com.dorraria.appframework2.viewmodel.BaseViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * 请求翻译官订单池列表接口的RxJava订阅
 */
class TrOrderPoolRequestConsumer(
    /**
     * baseViewModel
     */
    private val model: BaseViewModel,
    /**
     * 是否展示loading
     */
    private val isShowLoading:Boolean
) : Consumer<Disposable> {

    /**
     * 执行
     * @param t Disposable
     */
    override fun accept(t: Disposable?) {
        model.modelLoading(isShowLoading)
    }
}
