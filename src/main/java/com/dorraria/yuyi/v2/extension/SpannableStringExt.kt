/*
 * Adds click or color spans over a character range of a SpannableString, exclusive at both edges,
 * taking colors as resource IDs resolved through App.sInstance. click and clickUnChangeColor
 * return setSpan's Unit result, while changeColor returns the string itself, so only changeColor
 * can be chained.
 */
package com.dorraria.yuyi.v2.extension

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.dorraria.yuyi.im.App

/**
 * 点击一段文字，更换文字颜色且带下划线
 */
fun SpannableString.click(
    start: Int,
    end: Int,
    color: Int,
    block: () -> Unit
) =
    setSpan(
        object : ClickableSpan() {
            // Called when the span is tapped; a TextView delivers this only when it has a movement
            // method such as LinkMovementMethod.
            override fun onClick(widget: View) {
                block.invoke()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = App.sInstance.color(color)
                //设置是否有下划线
                ds.isUnderlineText = true
            }
        },
        start, end,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

/**
 * 点击一段文字且带下划线
 */
fun SpannableString.clickUnChangeColor(
    start: Int,
    end: Int,
    block: () -> Unit
) =
    setSpan(
        object : ClickableSpan() {
            override fun onClick(widget: View) {
                block.invoke()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = true
            }
        },
        start, end,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
/**
 * 改变一段文字的颜色
 */
fun SpannableString.changeColor(start: Int, end: Int, color: Int) = apply {
    // A ClickableSpan with an empty onClick is used so that updateDrawState can set the color and
    // turn off the link underline.
    setSpan(object : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.color = App.sInstance.color(color)
            //设置是否有下划线
            ds.isUnderlineText = false
        }

        override fun onClick(widget: View) {
        }
    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}
