/*
 * Error event holding one message string, which is passed to Intrinsics.l before being stored.
 */
package com.rennotor.ringover.ui.contacts;

import e7.Intrinsics;

public final class ContactsErrorState extends GroupEvent {
    public final String message;

    public ContactsErrorState(String message) {
        Intrinsics.l(message, "message");
        this.message = message;
    }
}
