/*
 * Supplies the ViewModelStoreOwner by calling the wrapped producer.
 */
package com.rennotor.ringover.ui.contacts

import androidx.lifecycle.ViewModelStoreOwner

class TeamUserGroupsFragment2OwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    /**
     * The producer runs again on each call, so nothing is cached here.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
