/*
 * Supplies the ViewModelStore of the lazily created owner.
 */
package com.rennotor.ringover.ui.contacts

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class TeamUserGroupsFragment2ViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    /**
     * Reading ownerDelegate.value creates the owner if it does not exist yet.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
