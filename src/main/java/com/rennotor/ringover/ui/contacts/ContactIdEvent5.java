/*
 * Contacts UI state that carries a single immutable long contact id.
 */
package com.rennotor.ringover.ui.contacts;

public final class ContactIdEvent5 extends ContactsUiState {
    public final long contactId;

    public ContactIdEvent5(long j) {
        this.contactId = j;
    }
}
