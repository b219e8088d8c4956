/*
 * Applies a contact search result to the dialer. It toggles the contact list against the call-with
 * layout, wraps each contact in a ViewObjectWrapper tagged with its item type, and stores the
 * wrappers in fragment.contacts. It then asks the list's adapter to refresh. ContactsProvider
 * reads the same fragment.contacts field, so the list is assigned before refresh is called.
 */
package com.rennotor.ringover.ui.navigation.dialer

import app.logging.Loggers
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject
import com.rennotor.ringover.ui.contacts.viewobjects.ExternalContactItemTypes
import com.rennotor.ringover.ui.contacts.viewobjects.ExternalContactItemViewObject
import com.rennotor.ringover.ui.contacts.viewobjects.IvrContactItemTypes
import com.rennotor.ringover.ui.contacts.viewobjects.IvrContactItemViewObject
import com.rennotor.ringover.ui.contacts.viewobjects.PhoneContactItemTypes
import com.rennotor.ringover.ui.contacts.viewobjects.PhoneContactItemViewObject
import com.rennotor.ringover.ui.contacts.viewobjects.TeamContactItemTypes
import com.rennotor.ringover.ui.contacts.viewobjects.TeamContactItemViewObject
import com.rennotor.uicore.ContactListAdapter
import com.rennotor.uicore.ViewObjectWrapper

class ContactsObserver(private val fragment: DialerFragment) : (List<ContactItemViewObject>) -> Unit {
    override fun invoke(contacts: List<ContactItemViewObject>) {
        Loggers.multiLogger.debug("viewModel.searchContacts => contacts: $contacts")
        // The empty and non-empty cases pass the recycler view and the call-with layout to the
        // same two calls in opposite order.
        if (contacts.isEmpty()) {
            android.view.c_2.h(fragment.binding.recyclerView)

            android.view.c_2.p(fragment.binding.callWithLayout)
        } else {
            android.view.c_2.p(fragment.binding.recyclerView)

            android.view.c_2.h(fragment.binding.callWithLayout)
        }

        val tempContacts = mutableListOf<ViewObjectWrapper>()
        for (viewObject in contacts) {
            // Contacts of any other subtype map to null and are dropped. For example, 3 contacts
            // including one of an unlisted type yield 2 wrappers.
            val tempContact = when (viewObject) {
                is IvrContactItemViewObject -> ViewObjectWrapper(IvrContactItemTypes.ivrContact, viewObject)
                is TeamContactItemViewObject -> ViewObjectWrapper(TeamContactItemTypes.teamContact, viewObject)
                is ExternalContactItemViewObject -> ViewObjectWrapper(ExternalContactItemTypes.externalContact, viewObject)
                is PhoneContactItemViewObject -> ViewObjectWrapper(PhoneContactItemTypes.phoneContact, viewObject)
                else -> null
            }

            tempContact?.let {
                tempContacts.add(it)
            }
        }
        fragment.contacts = tempContacts
        // If the adapter is missing or is not a ContactListAdapter, the cast gives null and no
        // refresh happens.
        val adapter: ContactListAdapter? = fragment.binding.recyclerView.adapter as? ContactListAdapter
        adapter?.refresh()
    }
}
