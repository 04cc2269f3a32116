/*
 * Adds a click listener that drops clicks arriving within 500 ms of the last accepted one.
 */
@file:JvmName("ViewKt")

package com.dorraria.appframework2

import android.view.View

/**
 * 上次点击的时间，用于过滤 500ms 内的重复点击
 */
var lastClickTime: Long = 0

fun View.setOnSingleClickListener(onClickListener: View.OnClickListener?) {
    if (onClickListener == null) return
    setOnClickListener {
        // lastClickTime is one global value, so a tap on any view briefly blocks taps on all
        // others.
        if (System.currentTimeMillis() - lastClickTime < 500) {
            return@setOnClickListener
        }
        lastClickTime = System.currentTimeMillis()
        onClickListener.onClick(it)
    }
}
