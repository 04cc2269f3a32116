package com.dorraria.appframework2

import android.app.Application

/** A host application that records the framework's authenticationFailed calls. */
class RecordingApplication : Application() {
    val authenticationFailures = mutableListOf<Int>()

    fun authenticationFailed(code: Int) {
        authenticationFailures += code
    }
}
