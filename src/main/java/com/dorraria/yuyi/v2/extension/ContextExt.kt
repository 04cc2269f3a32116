/*
 * Extension helpers for contexts and unit conversion. The conversions read the display metrics of
 * the App.sInstance application object, except Int.dp, which goes through AutoSize with the top
 * activity.
 */
package com.dorraria.yuyi.v2.extension

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.dorraria.yuyi.im.App
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * True for any context that is not a FragmentActivity, and false only for one that is finishing or
 * destroyed.
 */
val Context.isValid: Boolean get() = !(this is FragmentActivity && (isFinishing || isDestroyed))

fun Context.color(@ColorRes color: Int) = ContextCompat.getColor(this, color)

fun dp2px(dp: Int): Int {
    val scale: Float = App.sInstance.resources.displayMetrics.density
    // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 +
    // 0.5, so 28 px.
    return (dp * scale + 0.5f).toInt()
}

/**
 * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
 */
fun px2dp(px: Int): Int {
    val scale: Float = App.sInstance.resources.displayMetrics.density
    return (px / scale + 0.5f).toInt()
}

/**
 * 根据手机的分辨率从 px(像素) 的单位 转成为 sp
 */
fun px2sp(px: Int): Int {
    val fontScale = App.sInstance.resources.displayMetrics.scaledDensity
    return (px / fontScale + 0.5f).toInt()
}

/**
 * 根据手机的分辨率从 sp 的单位 转成为 px(像素)
 */
fun sp2px(sp: Int): Int {
    val fontScale = App.sInstance.resources.displayMetrics.scaledDensity
    return (sp * fontScale + 0.5f).toInt()
}

fun getStatusHeight(): Int {
    val resourceId = App.sInstance.resources.getIdentifier("status_bar_height", "dimen", "android")
    return App.sInstance.resources.getDimensionPixelSize(resourceId)
}

val Int.dp: Int
    get() {
        // If the AutoSize conversion throws, it falls back to ConvertUtils with the system
        // density.
        return try {
            AutoSizeUtils.dp2px(ActivityUtils.getTopActivity() as Context?, this.toFloat())
        } catch (e: Exception) {
            ConvertUtils.dp2px(this.toFloat())
        }
    }
