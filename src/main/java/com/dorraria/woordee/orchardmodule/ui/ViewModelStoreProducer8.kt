/*
 * Calls ownerProducer on every invoke and returns that owner's ViewModelStore, so the owner is
 * resolved late.
 */
package com.dorraria.woordee.orchardmodule.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer8delegate(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
