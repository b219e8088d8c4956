/*
 * Event that carries the contact item a user clicked; the reference is stored exactly as passed
 * in.
 */
package com.rennotor.ringover.ui.components;

import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject;

public final class ContactClickUiEvent extends UiEvent {
    public final ContactItemViewObject contact;

    public ContactClickUiEvent(ContactItemViewObject contactItemViewObject) {
        super();
        this.contact = contactItemViewObject;
    }
}
