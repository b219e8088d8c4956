/*
 * Returns the fragment's items list as it stands at call time, which is the list
 * ContactsListStateObserver last assigned.
 */
package com.rennotor.ringover.ui.contacts

import com.rennotor.uicore.ViewObjectWrapper

internal class ContactItemsProvider(private val fragment: ExternalContactsFragment) :
    () -> List<ViewObjectWrapper> {
    override fun invoke(): List<ViewObjectWrapper> {
        return fragment.items
    }
}
