/*
 * Starts two network calls and sends their results to helper callback classes. Each request runs
 * on an IO thread and delivers on the main thread. A Consumer switches loading on at subscription,
 * and a Subscriber handles the response. Only getVersion's result reaches observers: its
 * subscriber writes _vsersionInfo, which UI code reads through vsersionInfo.
 */
package com.dorraria.yuyi.im.ui.vmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorraria.appframework2.viewmodel.BaseViewModel
import com.dorraria.yuyi.im.server.response.VersionInfo
import com.dorraria.yuyi.im.utils.RetrofitUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MainViewModel : BaseViewModel() {

    /**
     * Internal rather than private so that MainViewModelGetVersionSubscriber, in the same module,
     * can set its value.
     */
    internal val _vsersionInfo = MutableLiveData<VersionInfo>()
    val vsersionInfo: LiveData<VersionInfo>
        get() = _vsersionInfo

    /**
     * The returned subscription is not kept, and the response is never exposed to observers.
     */
    fun saveTrRegistration(trId:String,registrationID:String) {
        RetrofitUtils.api2
            .saveTrRegistration(trId,registrationID)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(
                MainViewModelSaveTrRegistrationConsumer(
                    this,
                    true
                )
            )
            .subscribe(MainViewModelSaveTrRegistrationSubscriber(this))
    }
    /**
     * Passes this twice to the subscriber, once as the base model for loading and auth handling
     * and once for its LiveData.
     */
    fun getVersion() {
        RetrofitUtils.api
            .getVersion()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(MainViewModelGetVersionConsumer(this, true))
            .subscribe(MainViewModelGetVersionSubscriber(this, this))
    }
}
