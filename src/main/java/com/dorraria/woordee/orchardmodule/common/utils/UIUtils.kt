/*
 * Renders a view offscreen into a bitmap for screenshots, and saves a bitmap to the album with a
 * result tip.
 */
package com.dorraria.woordee.orchardmodule.common.utils

import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat
import android.graphics.Canvas
import android.view.View
import android.view.View.MeasureSpec
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.StringUtils
import com.dorraria.woordee.orchardmodule.R
import java.io.File

/**
 * 截图相关工具类
 */
object UIUtils {
    fun createBitmapFromView(view: View): Bitmap? {

        return try {
            // The width is exact and the height is only a ceiling. For example, at density 2 this
            // gives 750 px wide and at most 1250 px tall.
            val width: Int = ConvertUtils.dp2px(375f) // 默认宽度
            val height: Int = ConvertUtils.dp2px(625f) // 预估的默认高度

            // 关键：先测量视图的尺寸。有些控件在没测量的情况下是无法获取正确的尺寸
            view.measure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)
            )
            // 再次布局调整view
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            // view.width and view.height now equal the measured size. A zero dimension makes
            // createBitmap throw, and the catch turns that into null.
            val bitmap = Bitmap.createBitmap(
                view.width,
                view.height, Bitmap.Config.ARGB_8888
            )
            if (bitmap != null) {
                val canvas = Canvas(bitmap)
                // The canvas is filled before drawing, so transparent parts of the view show this
                // color in the image.
                canvas.drawColor(ColorUtils.getColor(R.color.color_ff732a))
                view.draw(canvas)
            }
            bitmap

        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun saveToAlbum(bitmap: Bitmap?) {
        // Returns null when the save fails, including when the bitmap is null.
        val saveToAlbum: File? = ImageUtils.save2Album(bitmap, CompressFormat.PNG)
        if (saveToAlbum == null) {
            MyToastUtils.showCenterTip(StringUtils.getString(R.string.text_save_fail), false)
        } else if (saveToAlbum.exists()) {
            MyToastUtils.showCenterTip(StringUtils.getString(R.string.text_save_success), false)
        }

    }
}
