package com.rennotor.ringover.ui.contacts;

/**
 * Action of a contact's call-log tab: an error whose message the tab shows as a toast.
 */
public final class ErrorState extends ContactsAction {

    public final String message;

    public ErrorState(String message) {
        this.message = message;
    }
}
