/*
 * In-call UI event wrapping the chosen external contact item, stored as passed with no null check.
 */
package com.rennotor.ringover.ui.incall;

import com.rennotor.ringover.ui.contacts.viewobjects.ExternalContactItemViewObject;

public final class ContactSelected2 extends InCallUiEvent {
    public final ExternalContactItemViewObject contact;

    public ContactSelected2(ExternalContactItemViewObject contact) {
        this.contact = contact;
    }

}
