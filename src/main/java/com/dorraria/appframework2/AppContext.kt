/*
 * Implements an androidx.startup Initializer that stores the application context and tracks
 * whether the process is in the foreground. create saves the context into mApp, then registers a
 * process-wide lifecycle observer that sets isAppForeground to true on start and false on stop.
 * The lazy mmkv store reads mApp on first use, so it must not be touched before create has run, or
 * the lateinit access throws.
 */
package com.dorraria.appframework2

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.Initializer
import com.tencent.mmkv.MMKV
import com.dorraria.appframework2.utils.LogUtils

class AppContext : Initializer<Unit> {

    private fun appForegroundListener() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun onForeground() {
                LogUtils.d("***应用在前台!")
                isAppForeground = true
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onBackground() {
                LogUtils.d("***应用在后台!")
                isAppForeground = false
            }
        })
    }

    override fun create(context: Context) {
        mApp = context
        appForegroundListener()
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf()
    }


    companion object {
        lateinit var mApp: Context
        val mmkv: MMKV by lazy { MMKV.defaultMMKV(MMKV.SINGLE_PROCESS_MODE, mApp.packageName) }
        var isAppForeground = false
    }
}
