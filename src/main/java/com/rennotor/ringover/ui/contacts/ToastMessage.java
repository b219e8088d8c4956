/*
 * Contacts UI state that carries a single immutable message string.
 */
package com.rennotor.ringover.ui.contacts;

public final class ToastMessage extends ContactsUiState {
    public final String message;

    public ToastMessage(String message) {
        this.message = message;
    }
}
