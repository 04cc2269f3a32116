/*
 * Publishes a water-claim exception to the view model's _orchardInfoError instead of logging it,
 * then returns false.
 */
package com.dorraria.woordee.orchardmodule.viewmodel

class ReceiveWaterFailure(private val viewModel: OrchardHomeViewModel) : (Exception) -> Boolean {
    override fun invoke(it: Exception): Boolean {
        viewModel._orchardInfoError.value = it
        return false
    }
}
