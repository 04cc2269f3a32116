/*
 * Pairs a task type with a nullable package number; equality compares both.
 */
package com.dorraria.yuyi.im.event

data class FirstDotEvent(var taskType: Int, var packageNo: String?)
