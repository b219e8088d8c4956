/*
 * ContactsCommand subtype with the same single immutable contact-id payload as ContactIdEvent2.
 */
package com.rennotor.ringover.ui.contacts;

public final class ContactIdEvent3 extends ContactsCommand {
    public final long contactId;

    public ContactIdEvent3(long contactId) {
        this.contactId = contactId;
    }
}
