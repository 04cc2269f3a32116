/*
 * Supplies a ViewModel factory. It uses the produced owner's default factory when the owner
 * provides one, and otherwise the fragment's own default factory. The owner producer is called
 * again on every invocation.
 */
package com.dorraria.woordee.orchardmodule.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducerA(private val ownerProducer: () -> Any, private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
