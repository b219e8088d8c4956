/*
 * Event that carries the contact item a user selected; the reference is stored exactly as passed
 * in.
 */
package com.rennotor.ringover.ui.components;

import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject;

public final class ContactSelectedUiEvent extends UiEvent {
    public final ContactItemViewObject contact;

    public ContactSelectedUiEvent(ContactItemViewObject contactItemViewObject) {
        super();
        this.contact = contactItemViewObject;
    }
}
