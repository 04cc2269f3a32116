/*
 * This callback forwards the string it receives to the fragment's sharePrize method.
 */
package com.dorraria.woordee.orchardmodule.ui

class SharePrizeAction(private val fragment: OrchardHomeFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.sharePrize(it)
    }
}
