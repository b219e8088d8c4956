/*
 * Contact event that carries a single message string, set once at construction.
 */
package com.rennotor.ringover.ui.contacts;

public final class ContactsMessageState extends ContactEvent {
    public final String message;

    public ContactsMessageState(String message) {
        super();
        this.message = message;
    }
}
