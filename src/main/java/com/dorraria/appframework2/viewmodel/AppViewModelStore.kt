/*
 * A process-wide ViewModelStoreOwner singleton: getShareViewModel returns one shared instance per
 * ViewModel class to every caller, until clear() drops them all.
 */
package com.dorraria.appframework2.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import com.dorraria.appframework2.AppContext

/**
 * APP级别的viewmodel存储库实现
 */
object AppViewModelStore : ViewModelStoreOwner {

    private val mViewModelStore: ViewModelStore by lazy { ViewModelStore() }

    override val viewModelStore: ViewModelStore get() = mViewModelStore

    fun <VM : ViewModel> getShareViewModel(vm: Class<VM>): VM {

        // Builds the factory from AppContext.mApp, cast to Application, on each call. The provider
        // reuses an instance that is already in the store.
        val factory: ViewModelProvider.Factory = ViewModelProvider.AndroidViewModelFactory.getInstance(AppContext.mApp as Application)
        return ViewModelProvider(this, factory).get(vm)
    }

    fun clear() {
        mViewModelStore.clear()
    }
}
