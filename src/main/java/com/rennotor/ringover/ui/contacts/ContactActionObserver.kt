/*
 * Turns contact actions into navigation: a selection is passed to the fragment's listener, and an
 * edit request opens NewAddEditContactActivity with the contact id as an extra.
 */
package com.rennotor.ringover.ui.contacts

import android.content.Intent

internal class ContactActionObserver(private val fragment: ExternalContactsFragment) :
    (ContactAction) -> Unit {
    override fun invoke(action: ContactAction) {
        when (action) {
            is ContactsUiStateSelected -> {
                // When the fragment has no listener, the selection is dropped.
                fragment.listener?.onContactSelected(action.id)
            }

            is ContactIdAction -> {
                // requireContext throws if the fragment is not attached, so this must run while it
                // is.
                val intent = Intent(fragment.requireContext(), NewAddEditContactActivity::class.java)
                intent.putExtra("CONTACT_ID", action.contactId)
                fragment.startActivity(intent)
            }
        }
    }
}
