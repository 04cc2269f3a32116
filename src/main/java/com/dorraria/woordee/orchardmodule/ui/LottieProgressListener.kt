package com.dorraria.woordee.orchardmodule.ui

/**
 * Stateless singleton, so one shared instance can serve every progress callback.
 */
object LottieProgressListener : Function1<Float, Unit> {
    // Progress updates are ignored
    override fun invoke(progress: Float) {
    }
}
