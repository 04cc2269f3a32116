/*
 * Maps each event key to a TempDataBridgeViewModelStore so one component can observe a data object
 * and another can change its fields by key. observe empties the key's store, gets a fresh
 * TempDataBridge from it, stores the data and binds the observer. setValue finds the same
 * TempDataBridge through the map, sets one field by reflection and republishes the object.
 */
package com.dorraria.appframework2.viewmodel

import android.app.Application
import androidx.collection.ArrayMap
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dorraria.appframework2.AppContext
import com.dorraria.appframework2.utils.LogUtils

object TempDataBridgeManager {
    //产品的真正数据存放的仓库，使用个key作为索引，方便其他组件拿到仓库
    val tempDataBridgeMap = ArrayMap<String, TempDataBridgeViewModelStore>()

    @Suppress("UNCHECKED_CAST")
    fun <D> observe(
        eventKey: String,
        data: D,
        lifecycleOwner: LifecycleOwner,
        observer: TempBridgeObserver<D>
    ) {
        //1.直接从缓存中拿以免重复创建
        var viewModelStore = tempDataBridgeMap[eventKey]
        if (viewModelStore == null) {
            viewModelStore = TempDataBridgeViewModelStore(eventKey)
        }
        // clear drops any earlier TempDataBridge so get builds a new one, and it also removes the
        // key from the map, which is why the put comes last.
        viewModelStore.clear()
        val providter =
            ViewModelProvider(viewModelStore, ViewModelProvider.AndroidViewModelFactory.getInstance(
                AppContext.mApp as Application
            )
        )

        val dataBridge = providter.get(
            TempDataBridgeViewModelStore.TempDataBridge::class.java as Class<TempDataBridgeViewModelStore.TempDataBridge<D>>
        )
        //2.初始化数据

        dataBridge.d = data
        //4. 设置观察者
        dataBridge.tempData.observe(lifecycleOwner, Observer {
            LogUtils.i("执行了change方法")
            // Exceptions from onTempChange are logged and swallowed rather than escaping LiveData
            // dispatch.
            try {
                observer.onTempChange(it)
            } catch (e: Exception) {
                LogUtils.i("onTempChange threw: $e")
            }

        })
        lifecycleOwner.lifecycle.addObserver(viewModelStore.lifecycleObserver)

        tempDataBridgeMap[eventKey] = viewModelStore

    }

    //修改tempData的值
    @Suppress("UNCHECKED_CAST")
    inline fun <reified D> setValue(eventKey: String, fieldName: String, value: Any?) {

        val viewModelStore = tempDataBridgeMap[eventKey]
        viewModelStore?.let {
            val providter = ViewModelProvider(viewModelStore, ViewModelProvider.AndroidViewModelFactory.getInstance(
                AppContext.mApp as Application
            )
            )

            val dataBridge =
                providter.get(TempDataBridgeViewModelStore.TempDataBridge::class.java as Class<TempDataBridgeViewModelStore.TempDataBridge<D>>)
            val d = dataBridge.d
            if (d != null) {
                val tempData = dataBridge.tempData
                // getDeclaredField sees only fields declared on D itself, so D must be the data's
                // exact class; an unknown name throws.
                val classType = D::class.java.getDeclaredField(fieldName)
                classType.isAccessible = true
                // If field count holds 3, setValue(key, "count", 3) returns with no notification,
                // while 4 stores 4 and reposts the same object to observers.
                if (classType.get(d) == value) {
                    return
                } else {
                    classType.set(d, value)
                    classType.isAccessible = false
                    tempData.value = d
                }

            }
        }


    }

    fun clear(eventKey: String) {
        tempDataBridgeMap[eventKey]?.clear()
    }


}
