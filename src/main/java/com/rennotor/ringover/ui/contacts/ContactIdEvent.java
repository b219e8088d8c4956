/*
 * ContactEvent subtype carrying one contact id, set at construction and never changed.
 */
package com.rennotor.ringover.ui.contacts;

public final class ContactIdEvent extends ContactEvent {
    public final long contactId;

    public ContactIdEvent(long contactId) {
        this.contactId = contactId;
    }
}
