/*
 * Immutable data holder pairing an integer code with a message string.
 */
package com.dorraria.yuyi.im.http.bean

data class ActionBean(val code: Int, val msg: String)
