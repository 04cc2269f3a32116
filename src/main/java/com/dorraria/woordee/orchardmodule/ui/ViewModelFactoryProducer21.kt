/*
 * Yields a ViewModelProvider.Factory on demand, preferring the owner's default factory and
 * otherwise falling back to the fragment's.
 */
package com.dorraria.woordee.orchardmodule.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProducer21delegate(
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val factoryPromise = (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory

        return factoryPromise ?: fragment.defaultViewModelProviderFactory
    }
}
