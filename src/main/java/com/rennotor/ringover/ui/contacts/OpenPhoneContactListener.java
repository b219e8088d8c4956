/*
 * Opens a phone contact. The chosen id is passed to y_2.i together with the phone-type and
 * open-from-contact strings, and the returned Intent is started from the fragment.
 */
package com.rennotor.ringover.ui.contacts;

import android.content.Intent;

public final class OpenPhoneContactListener implements OnItemIdSelectedListener {
    public final ContactsFragment fragment;

    public OpenPhoneContactListener(ContactsFragment contactsFragment) {
        this.fragment = contactsFragment;
    }

    @Override
    public final void onItemIdSelected(long contactId) {
        Intent intend = io.reactivex.internal.operators.observable.y_2.i(contactId, "CONTACT_TYPE_PHONE", "OPEN_FROM_CONTACT");
        this.fragment.startActivity(intend);
    }
}
