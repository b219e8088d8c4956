/*
 * Event that carries the contact item a user long-pressed; the reference is stored exactly as
 * passed in.
 */
package com.rennotor.ringover.ui.components;

import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject;

public final class ContactLongClickUiEvent extends UiEvent {
    public final ContactItemViewObject contact;

    public ContactLongClickUiEvent(ContactItemViewObject contactItemViewObject) {
        super();
        this.contact = contactItemViewObject;
    }
}
