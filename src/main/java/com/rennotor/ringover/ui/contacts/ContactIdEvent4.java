/*
 * Side effect carrying one contact id, fixed at construction.
 */
package com.rennotor.ringover.ui.contacts;

public final class ContactIdEvent4 extends ContactsSideEffect {
    public final long contactId;

    public ContactIdEvent4(long contactId) {
        this.contactId = contactId;
    }
}
