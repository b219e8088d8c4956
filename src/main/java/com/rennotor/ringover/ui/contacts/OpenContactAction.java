/*
 * Event asking to open the contact with the given id.
 */
package com.rennotor.ringover.ui.contacts;

public final class OpenContactAction extends ContactEvent {

    public final long contactId;

    public OpenContactAction(long contactId) {
        this.contactId = contactId;
    }
}
