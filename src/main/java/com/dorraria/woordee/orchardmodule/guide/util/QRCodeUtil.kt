/*
 * Builds QR code bitmaps with ZXing. Every public overload forwards to the full
 * createQRCodeBitmap, which encodes the content into a square bit matrix and paints it pixel by
 * pixel. Dark modules take either a solid colour or the matching pixel of an optional scaled
 * image. An optional logo is then drawn over the centre by addLogo. Empty content, a non-positive
 * size or a WriterException give null.
 */
package com.dorraria.woordee.orchardmodule.guide.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.text.TextUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import java.util.Hashtable

object QRCodeUtil {

     /**
      * Uses custom dark and light colours with no fill image and no logo. The logoPercent of 0 is
      * ignored because no logo is passed.
      */
     fun createQRCodeBitmap(content: String?, size: Int, color_black: Int,color_white: Int): Bitmap? {
        return this.createQRCodeBitmap(content, size, "UTF-8", "H", "4", color_black,color_white,null,null, 0F)
       }

    /**
     * Uses black on white with a centred logo covering logoPercent of each side.
     */
    fun createQRCodeBitmap(content: String?, size: Int, logoBitmap: Bitmap?,logoPercent: Float): Bitmap? {
        return this.createQRCodeBitmap(content, size, "UTF-8", "H", "4", Color.BLACK,Color.WHITE,null,logoBitmap, logoPercent)
    }


    /**
     * Fills dark modules with the pixels of targetBitmap instead of black.
     */
    fun createQRCodeBitmap(content: String?, size: Int, targetBitmap: Bitmap?): Bitmap? {
        return this.createQRCodeBitmap(content, size, "UTF-8", "H", "4", Color.BLACK,Color.WHITE,targetBitmap,null, 0F)
    }

    /**
     * The character set, error correction level and margin are passed as strings into ZXing's hint
     * table. A null or empty value leaves that hint out, and ZXing then uses its own default.
     */
    @JvmOverloads
    fun createQRCodeBitmap(
        content: String?,
        size: Int,
        character_set: String? = "UTF-8",
        error_correction: String? = "H",
        margin: String? = "4",
        color_black: Int = Color.BLACK,
        color_white: Int=Color.WHITE,
        targetBitmap: Bitmap? = null,
        logoBitmap: Bitmap? = null,
        logoPercent: Float = 0.0f
    ): Bitmap? {
        // TextUtils.isEmpty counts null as empty, so null content also returns null.
        if (TextUtils.isEmpty(content)) {
            return null
        }
        if (size <= 0) {
            return null
        }
        try {
            val hst = Hashtable<EncodeHintType, Any?>()
            if (!TextUtils.isEmpty(character_set)) {
                hst[EncodeHintType.CHARACTER_SET] = character_set
            }
            if (!TextUtils.isEmpty(error_correction)) {
                hst[EncodeHintType.ERROR_CORRECTION] = error_correction
            }
            if (!TextUtils.isEmpty(margin)) {
                hst[EncodeHintType.MARGIN] = margin
            }

            // The matrix is requested at size by size, so its x and y ranges match the pixel loops
            // below.
            val bitMatrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hst)

            var emptyBitmap: Bitmap? = null
            if (targetBitmap != null) {
                // The fill image is stretched to size by size without filtering, so getPixel(x, y)
                // stays in range for every module.
                emptyBitmap = Bitmap.createScaledBitmap(targetBitmap, size, size, false)
            }

            val pixels = IntArray(size * size)
            for (y in 0 until size) {
                for (x in 0 until size) {
                    if (bitMatrix.get(x, y)) {
                        // The array is row-major with a stride of size. For example, with size 400
                        // the pixel (3, 2) is at index 803.
                        pixels[y * size + x] = emptyBitmap?.getPixel(x, y) ?: color_black
                    } else {
                        pixels[y * size + x] = color_white
                    }
                }
            }

            var bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size)

            if (logoBitmap != null) {
                bitmap = addLogo(bitmap, logoBitmap, logoPercent)
            }
            return bitmap
        } catch (e: WriterException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Returns a new bitmap with the logo centred on top. A null source gives null, and a null logo
     * returns the source unchanged.
     */
    private fun addLogo(
        srcBitmap: Bitmap?,
        logoBitmap: Bitmap?,
        logoPercent: Float
    ): Bitmap? {
        if (srcBitmap == null) {
            return null
        }
        if (logoBitmap == null) {
            return srcBitmap
        }
        // 传值不合法的时候使用默认大小的百分比0.2F
        var logoPercent = logoPercent
        // A percent outside 0 to 1 falls back to 0.2.
        if (logoPercent < 0F || logoPercent > 1F) {
            logoPercent = 0.2F
        }
        val srcWidth = srcBitmap.width
        val srcHeight = srcBitmap.height
        val logoWidth = logoBitmap.width
        val logoHeight = logoBitmap.height
        val bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(srcBitmap, 0F, 0F, null)
        // Scales around the centre so that the logo's width and height become logoPercent of the
        // QR code's. For example, a 400 px code with a 100 px logo at 0.2 gives a scale of 0.8,
        // and the logo drawn at 150 to 250 ends up covering 160 to 240, which is 80 px or 20%.
        canvas.scale(
            srcWidth * logoPercent / logoWidth, srcHeight * logoPercent / logoHeight, (srcWidth / 2).toFloat(),
            (srcHeight / 2).toFloat()
        )
        canvas.drawBitmap(
            logoBitmap, (srcWidth / 2 - logoWidth / 2).toFloat(), (srcHeight / 2 - logoHeight / 2).toFloat(),
            null
        )
        return bitmap
    }

}
