/*
 * Carries either a message or a contact's last name, first name and company; each public
 * constructor leaves the other part null.
 */
package com.rennotor.ringover.ui.contacts;

/**
 * Action of a contact's call-log tab: an error whose message the tab shows as a toast. The add/edit
 * contact form posts it with the loaded contact's names and company, which fill its fields.
 */
public final class ErrorState extends ContactsAction {

    public final String message;
    public final String lastName;
    public final String firstName;
    public final String company;

    /**
     * Message only; all three name fields stay null.
     */
    public ErrorState(String message) {
        this(message, null, null, null);
    }

    /**
     * Names only; message stays null.
     */
    public ErrorState(String lastName, String firstName, String company) {
        this(null, lastName, firstName, company);
    }

    /**
     * The single place where all four fields are set.
     */
    private ErrorState(String message, String lastName, String firstName, String company) {
        this.message = message;
        this.lastName = lastName;
        this.firstName = firstName;
        this.company = company;
    }
}
