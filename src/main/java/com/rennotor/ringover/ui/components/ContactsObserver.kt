/*
 * Reacts to a new contact list by switching visibility between the RecyclerView in binding.f and
 * the text view in binding.d. It then wraps each supported view object with its item type, stores
 * the result in fragment.contacts and asks the ContactListAdapter to refresh. ContactsProvider
 * reads fragment.contacts, so the assignment must come before refresh().
 */
package com.rennotor.ringover.ui.components

import android.view.c_2
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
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

internal class ContactsObserver(private val fragment: SearchContactFragment) : (List<ContactItemViewObject>) -> Unit {
    override fun invoke(contacts: List<ContactItemViewObject>) {
        // An empty list still goes through the mapping below, so fragment.contacts becomes empty
        // and the refresh shows no rows.
        if (contacts.isEmpty()) {
            // no results: hide the list, show the empty state text
            c_2.h(fragment.binding.f as RecyclerView)
            c_2.p(fragment.binding.d as AppCompatTextView)
        } else {
            c_2.p(fragment.binding.f as RecyclerView)
            c_2.h(fragment.binding.d as AppCompatTextView)
        }
        // Each known subtype is paired with its item type constant, and any other
        // ContactItemViewObject maps to null and is dropped by mapNotNull; for example, three
        // contacts with one unknown kind leave two wrapped rows.
        fragment.contacts = contacts.mapNotNull { viewObject ->
            when (viewObject) {
                is IvrContactItemViewObject -> ViewObjectWrapper(IvrContactItemTypes.ivrContact, viewObject)
                is TeamContactItemViewObject -> ViewObjectWrapper(TeamContactItemTypes.teamContact, viewObject)
                is ExternalContactItemViewObject -> ViewObjectWrapper(ExternalContactItemTypes.externalContact, viewObject)
                is PhoneContactItemViewObject -> ViewObjectWrapper(PhoneContactItemTypes.phoneContact, viewObject)
                else -> null
            }
        }
        ((fragment.binding.f as RecyclerView).adapter as? ContactListAdapter)?.refresh()
    }
}
