/*
 * Task extension data; receiveCountDown is nullable, so it may be absent.
 */
package com.dorraria.woordee.orchardmodule.data

data class TaskExpandJson(
    val receiveCountDown:Long?
)
