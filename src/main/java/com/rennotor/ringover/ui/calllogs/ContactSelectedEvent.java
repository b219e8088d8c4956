/*
 * Event for a search pick. All three fields are public and final, and contactId is a boxed Long,
 * so it can be null.
 */
package com.rennotor.ringover.ui.calllogs;

/**
 * A contact or number picked in the call logs search: the text to show, the number to search the
 * call logs by, and the contact's id when a contact was picked.
 */
public final class ContactSelectedEvent extends CallLogFlowBase {
    public final String title;
    public final String number;
    public final Long contactId;

    public ContactSelectedEvent(String title, String number, Long contactId) {
        this.title = title;
        this.number = number;
        this.contactId = contactId;
    }
}
