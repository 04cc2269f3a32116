/*
 * Returns the produced owner's ViewModelStore. The unchecked cast throws for owners of any other
 * type.
 */
package com.dorraria.woordee.orchardmodule.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducerD(private val ownerProducer: () -> Any) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
