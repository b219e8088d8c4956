/*
 * Event asking to remove the contact with the given id.
 */
package com.rennotor.ringover.ui.contacts;

public final class RemoveContactAction extends ContactEvent {
    public final long contactId;
    public RemoveContactAction(long contactId) {
        this.contactId = contactId;
    }
}
