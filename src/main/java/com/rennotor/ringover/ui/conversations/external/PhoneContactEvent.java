/*
 * Event holding a phone contact's id; ExternalContactsViewModelImpl.clickOnPhoneContact sets one
 * on its events LiveData.
 */
package com.rennotor.ringover.ui.conversations.external;

public final class PhoneContactEvent extends ExternalContactsEvent {
    public final long contactId;

    public PhoneContactEvent(long contactId) {
        this.contactId = contactId;
    }
}
