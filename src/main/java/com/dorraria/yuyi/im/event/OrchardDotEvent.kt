/*
 * Carries a task type and a nullable package number, compared by value.
 */
package com.dorraria.yuyi.im.event

data class OrchardDotEvent(var taskType: Int, var packageNo: String?)
