/*
 * Carries the id of a clicked contact, or of a group, as posted by ContactDialogViewModelImpl.
 */
package com.rennotor.ringover.ui.dialogs;

public final class ContactSelectedEvent extends ContactEvent {
    public final long contactId;

    public ContactSelectedEvent(long contactId) {
        this.contactId = contactId;
    }
}
