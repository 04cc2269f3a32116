/*
 * Converts between dp and px using the application's display density, finds the status bar height,
 * and reads display sizes. The conversions need App.sInstance to be set. getStatusHeight tries an
 * internal resource class first, then the public android dimen, and finally a 22dp default, using
 * -1 to mean "not found yet".
 */
package com.dorraria.yuyi.im.utils

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.WindowManager
import com.dorraria.appframework2.utils.LogUtils
import com.dorraria.yuyi.im.App

object DeviceUtils {

    /** DP 单位 转换成 PX */
    fun dip2px(dpValue: Float): Int {
        val scale = App.sInstance.resources.displayMetrics.density
        // Adding 0.5 rounds positive values to the nearest pixel: 10dp at density 2.75 gives 27.5
        // + 0.5 = 28.
        return (dpValue * scale + 0.5f).toInt()
    }

    /** PX 单位 转换成 DP */
    fun px2dip(pxValue: Float): Int {
        val scale = App.sInstance.resources.displayMetrics.density
        // For example, 100px at density 3 gives 33.33 + 0.5, which truncates to 33.
        return (pxValue / scale + 0.5f).toInt()
    }


    /**
     * 通过反射读取状态栏高度，失败时依次回退到系统资源和默认 22dp
     */
    fun getStatusHeight(context: Context): Int {
        var statusHeight = -1
        try {
            val clazz = Class.forName("com.android.internal.R\$dimen")
            val `object` = clazz.newInstance()
            // Any failure here, such as a missing class or field or a failed parse, is caught and
            // leaves the -1 marker.
            val height = Integer.parseInt(clazz.getField("status_bar_height").get(`object`).toString())
            statusHeight = context.resources.getDimensionPixelSize(height)
        } catch (e: Exception) {
            statusHeight = -1
        }

        if (statusHeight == -1) {
            statusHeight = getStatusHeight2(context)
            if (statusHeight == -1) {
                statusHeight = dip2px(22f)
            }
        }
        return statusHeight
    }

    /**
     * 通过系统资源 status_bar_height 获取状态栏高度，找不到时返回 -1
     */
    private fun getStatusHeight2(context: Context): Int {
        var statusHeight = -1
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusHeight = context.resources.getDimensionPixelSize(resourceId)
        }
        return statusHeight
    }

    fun getScreenWidth(activity: Activity): Int {
        val metric = DisplayMetrics()
        // getRealMetrics includes system decoration areas, so this can exceed the height the app
        // window actually gets.
        activity.windowManager.defaultDisplay.getRealMetrics(metric)
        return metric.widthPixels
    }

    fun getScreenHeight(activity: Activity): Int {
        val metric = DisplayMetrics()
        activity.windowManager.defaultDisplay.getRealMetrics(metric)
        return metric.heightPixels
    }

    /**
     * Despite the name, this returns the product of width and height as text: 1080 by 2340 gives
     * "2527200". Calling with an Activity instead selects the Int overload above, which returns
     * the width.
     */
    fun getScreenWidth(context: Context): String {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        windowManager.defaultDisplay.getSize(point)
        LogUtils.d("deviceUtils", point.x * point.y)
        return (point.x * point.y).toString()
    }

}
