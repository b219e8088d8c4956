/*
 * Opens the contact details screen when an external contact is clicked: it builds an Intent
 * through y_2.i from the id and two fixed string tags, then starts it from the owning
 * ContactsFragment.
 */
package com.rennotor.ringover.ui.contacts;

import android.content.Intent;

public final class ContactsNavigator implements ExternalContactClickListener {
    public final ContactsFragment fragment;

    public ContactsNavigator(ContactsFragment contactsFragment) {
        this.fragment = contactsFragment;
    }

    @Override
    public final void onContactClick(long contactId) {
        int requestCode = ContactDetailsActivity.REQUEST_CODE;
        Intent intent = io.reactivex.internal.operators.observable.y_2.i(contactId, "CONTACT_TYPE_TEAM", "OPEN_FROM_CONTACT");
        this.fragment.startActivity(intent);
    }
}
