/*
 * State carrying the contact the user picked, as an InCallState2 subtype.
 */
package com.rennotor.ringover.ui.incall;

import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject;

public final class ContactSelected extends InCallState2 {
    public final ContactItemViewObject contact;

    public ContactSelected(ContactItemViewObject contactItemViewObject) {
        this.contact = contactItemViewObject;
    }
}
