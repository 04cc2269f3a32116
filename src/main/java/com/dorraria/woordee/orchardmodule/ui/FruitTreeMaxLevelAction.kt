/*
 * When run, this callback calls fruitTreeMaxLevel on the orchard home fragment.
 */
package com.dorraria.woordee.orchardmodule.ui

class FruitTreeMaxLevelAction(private val fragment: OrchardHomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.fruitTreeMaxLevel()
    }
}
