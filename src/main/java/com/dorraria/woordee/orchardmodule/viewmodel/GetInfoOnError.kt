/*
 * Stores any request exception in the view model's info-error state, then returns false.
 */
package com.dorraria.woordee.orchardmodule.viewmodel

internal class GetInfoOnError(private val model: OrchardHomeViewModel) :
    (Exception) -> Boolean {

    override fun invoke(it: Exception): Boolean {
        model._orchardInfoError.value = it
        return false
    }
}
