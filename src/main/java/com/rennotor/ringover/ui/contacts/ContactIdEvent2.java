/*
 * Immutable ContactsCommand subtype that carries a single contact id.
 */
package com.rennotor.ringover.ui.contacts;

public final class ContactIdEvent2 extends ContactsCommand {
    public final long contactId;

    public ContactIdEvent2(long contactId) {
        this.contactId = contactId;
    }
}
