/*
 * Immutable state value under ContactsUiState2 that holds one long id.
 */
package com.rennotor.ringover.ui.contacts;

public final class ContactsUiStateChanged extends ContactsUiState2 {
    public final long id;

    public ContactsUiStateChanged(long id) {
        super();
        this.id = id;
    }
}
