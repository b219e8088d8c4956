/*
 * Opens an external contact. The chosen id is passed to y_2.i together with the external-type and
 * open-from-contact strings, and the returned Intent is started from the fragment.
 */
package com.rennotor.ringover.ui.contacts;

import android.content.Intent;

public final class OpenExternalContactListener implements ContactIdCallback {
    public final ContactsFragment fragment;

    public OpenExternalContactListener(ContactsFragment contactsFragment) {
        this.fragment = contactsFragment;
    }

    @Override
    public final void onContactSelected(long contactId) {
        Intent intend = io.reactivex.internal.operators.observable.y_2.i(contactId, "CONTACT_TYPE_EXTERNAL", "OPEN_FROM_CONTACT");
        this.fragment.startActivity(intend);
    }
}
