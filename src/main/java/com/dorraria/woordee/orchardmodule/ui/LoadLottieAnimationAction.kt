/*
 * When run, this callback tells the orchard home fragment to load its Lottie animation.
 */
package com.dorraria.woordee.orchardmodule.ui

class LoadLottieAnimationAction(private val fragment: OrchardHomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.loadLottieAnimation()
    }
}
