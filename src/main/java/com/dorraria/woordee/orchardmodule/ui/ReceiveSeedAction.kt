/*
 * This callback calls receiveSeed on the fragment's view model with an empty string argument.
 */
package com.dorraria.woordee.orchardmodule.ui

class ReceiveSeedAction(private val fragment: OrchardHomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.orchardHomeViewModel.receiveSeed("")
    }
}
