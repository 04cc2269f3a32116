/*
 * Converts between dp and px using the application's display density, and reads the status bar
 * height and the real screen size. The status bar height tries an internal resource class by
 * reflection, then the public "android" dimen lookup, and finally falls back to 22dp.
 */
package com.dorraria.appframework2.utils

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics

import com.dorraria.appframework2.AppContext

object DeviceUtils {
    /**
     * 根据手机的分辨率dip 的单位 转成为 px(像素)
     *
     * @param dpValue dp值
     * @return 像素
     */
    fun dip2px(dpValue: Float): Int {
        val scale = AppContext.mApp.resources.displayMetrics.density // 获取屏幕密度
        // toInt truncates, so adding 0.5 rounds a positive value to the nearest pixel. For
        // example, 10dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    fun px2dip(pxValue: Float): Int {
        val scale = AppContext.mApp.resources.displayMetrics.density// 获取屏幕密度
        // Example: 100px at density 3 gives 33.33 + 0.5, which truncates to 33dp.
        return (pxValue / scale + 0.5f).toInt()
    }

    fun getStatusHeight(context: Context): Int {
        // A value of -1 marks failure. Any exception from the reflection path is swallowed and
        // leaves it at -1.
        var statusHeight = -1
        try {
            //根据资源ID获取响应的尺寸值
            val clazz = Class.forName("com.android.internal.R\$dimen")
            val `object` = clazz.newInstance()
            val height = Integer.parseInt(clazz.getField("status_bar_height")
                    .get(`object`).toString())
            statusHeight = context.resources.getDimensionPixelSize(height)
        } catch (e: Exception) {
        }

        if (statusHeight == -1) { //获取失败
            statusHeight = getStatusHeight2(context)
            if (statusHeight == -1) { //还是获取失败
                statusHeight = dip2px(22f) //默认设成22dp
            }
        }
        return statusHeight
    }

    private fun getStatusHeight2(context: Context): Int {
        // getIdentifier returns 0 when the resource is not found, which maps to -1 here.
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            context.resources.getDimensionPixelSize(resourceId)
        } else -1
    }

    fun getScreenWidth(activity: Activity): Int {
        val dm = DisplayMetrics()
        // getRealMetrics reports the full display, including system decoration such as the
        // navigation bar, not only the app window.
        activity.windowManager.defaultDisplay.getRealMetrics(dm)
        return dm.widthPixels
    }

    fun getScreenHeight(activity: Activity): Int {
        val dm = DisplayMetrics()
        activity.windowManager.defaultDisplay.getRealMetrics(dm)
        return dm.heightPixels
    }

}
