/*
 * Owns a private ViewModelStore that holds a TempDataBridge for one key, and empties it when an
 * observed lifecycle reaches ON_DESTROY or when clear is called. Its observe and setValue repeat
 * TempDataBridgeManager's steps on this instance directly, and clear also removes whatever entry
 * the manager's map holds under the same key. Each ViewModelProvider built over the store returns
 * the same TempDataBridge until the store is cleared.
 */
package com.dorraria.appframework2.viewmodel

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.dorraria.appframework2.AppContext
import com.dorraria.appframework2.utils.LogUtils

class TempDataBridgeViewModelStore @JvmOverloads constructor(private val key: String) :
    ViewModelStoreOwner {

    private val mViewModelStore: ViewModelStore by lazy {
        ViewModelStore()
    }
    override val viewModelStore: ViewModelStore
        get() = mViewModelStore

    /**
     * One observer instance is added to every owner passed to observe, so the first of them to be
     * destroyed clears the store.
     */
    val lifecycleObserver =
        LifecycleEventObserver { source: LifecycleOwner, event: Lifecycle.Event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                clear()
            }
        }

    /**
     * d is the object mutated in place, and tempData republishes that same reference after each
     * change.
     */
    class TempDataBridge<D> : ViewModel() {

        var d: D? = null
        val tempData = MutableLiveData<D>()

    }


    @Suppress("UNCHECKED_CAST")
    fun <D> observe(
        data: D,
        lifecycleOwner: LifecycleOwner,
        observer: TempBridgeObserver<D>
    ) {
        val viewModelStore = viewModelStore
        val providter =
            ViewModelProvider(viewModelStore, ViewModelProvider.AndroidViewModelFactory.getInstance(
                AppContext.mApp as Application
            )
            )
        // Clearing before get forces a new TempDataBridge. It also removes the key from the
        // manager's map, and this method does not put it back, so later updates must go through
        // this instance's setValue.
        clear()
        val dataBridge = providter.get(TempDataBridge::class.java as Class<TempDataBridge<D>>)
        //2.初始化数据
        dataBridge.d = data

        //4. 设置观察者
        dataBridge.tempData.observe(lifecycleOwner, Observer {
            LogUtils.i("执行了change方法")
            observer.onTempChange(it)
        })
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    }

    //修改tempData的值
    @Suppress("UNCHECKED_CAST")
    inline fun <reified D> setValue(fieldName: String, value: Any?) {
        val viewModelStore = viewModelStore
        val providter =
            ViewModelProvider(viewModelStore, ViewModelProvider.AndroidViewModelFactory.getInstance(
                AppContext.mApp as Application
            )
            )
        val dataBridge =
            providter.get(TempDataBridge::class.java as Class<TempDataBridge<D>>)
        val d = dataBridge.d
        if (d != null) {
            val tempData = dataBridge.tempData
            val classType = D::class.java.getDeclaredField(fieldName)
            classType.isAccessible = true
            if (classType.get(d) == value) {
                return
            } else {
                classType.set(d, value)
                classType.isAccessible = false
                tempData.value = d
            }

        }
    }

    private fun release() {
        TempDataBridgeManager.tempDataBridgeMap.remove(key)
    }

    fun clear() {
        mViewModelStore.clear()
        release()
    }

}
