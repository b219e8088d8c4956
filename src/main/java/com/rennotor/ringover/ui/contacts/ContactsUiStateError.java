/*
 * Immutable state value under ContactsUiState2 that holds one error message string.
 */
package com.rennotor.ringover.ui.contacts;

public final class ContactsUiStateError extends ContactsUiState2 {
    public final String message;

    public ContactsUiStateError(String message) {
        super();
        this.message = message;
    }
}
