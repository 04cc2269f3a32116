/*
 * Sets up the module once from the host application. It stores the config model, initialises the
 * request client with its base URL and debug flag, and installs global defaults for refresh
 * headers, refresh footers and the event bus. It also exposes the trId and task interface the host
 * supplies. initSDK must run before any trId access, because each path reads or writes
 * configModel.
 */
package com.dorraria.woordee.orchardmodule.common.utils

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.Utils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.common.TaskInterface
import com.dorraria.woordee.orchardmodule.common.net.Request
import com.dorraria.woordee.orchardmodule.data.SDKConfigModel
import me.jessyan.autosize.AutoSizeConfig

object SDKUtil {

    /**
     * Assigned only in initSDK; every trId read or write before that throws.
     */
    lateinit var configModel: SDKConfigModel
    /**
     * The host assigns this through setTaskInterface. Reading it, or configModel, before assignment
     * throws.
     */
    lateinit var taskInterface: TaskInterface

    fun initSDK(application: Application, model: SDKConfigModel, trId: String) {


        Utils.init(application)
        configModel = model

        //AutoSize 修改自定义fragment
        AutoSizeConfig.getInstance().setCustomFragment(true);

        Request.init(application, model.baseUrl, model.isDebug)

        //全局设置默认Header
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context: Context, layout: RefreshLayout ->
            layout.setPrimaryColorsId(R.color.white) //全局设置主题颜色
            ClassicsHeader(context) //指定为经典Header

        }
        //全局设置默认Footer
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context: Context, _: RefreshLayout ->
            //指定为经典Footer
            ClassicsFooter(context).setDrawableSize(20f)
        }

        // Lets observers receive events even when their lifecycle is inactive.
        LiveEventBus.config()
            .autoClear(true)
            .lifecycleObserverAlwaysActive(true)


        // An empty trId keeps whatever trId the model already carried.
        if (trId.isNotEmpty()) {
            configModel.trId = trId
        }


    }

    fun setTrId(trId:String){
        // Does the same thing as the trId setter, under a different name.
        configModel.trId = trId
    }

    // The forms the host app calls: SDKUtil.setTaskInterface(this) and SDKUtil.trId = ...
    @JvmName("assignTaskInterface")
    fun setTaskInterface(taskInterface: TaskInterface) {
        // The JvmName is needed because the lateinit property already generates a JVM setter
        // called setTaskInterface, which would clash with this function.
        this.taskInterface = taskInterface
    }

    var trId: String
        get() = configModel.trId
        /**
         * Renamed because a generated setTrId(String) would clash with the setTrId function above.
         */
        @JvmName("assignTrId") set(value) {
            configModel.trId = value
        }

}
