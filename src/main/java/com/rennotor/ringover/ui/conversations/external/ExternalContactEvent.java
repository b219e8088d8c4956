/*
 * Event holding an external contact's id; ExternalContactsViewModelImpl.clickOnExternalContact
 * sets one on its events LiveData.
 */
package com.rennotor.ringover.ui.conversations.external;

public final class ExternalContactEvent extends ExternalContactsEvent {
    public final long contactId;

    public ExternalContactEvent(long contactId) {
        this.contactId = contactId;
    }
}
