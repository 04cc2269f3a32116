package com.dorraria.yuyi.v2

import com.blankj.utilcode.util.ConvertUtils

/**
 * dp to pixels on this display.
 */
fun getDp(value: Int): Int = ConvertUtils.dp2px(value.toFloat())

/**
 * An amount as the server writes it (e.g. "120.50"), shown in yuan: "¥120.50".
 */
fun String.getToRMB(): String = "¥$this"
