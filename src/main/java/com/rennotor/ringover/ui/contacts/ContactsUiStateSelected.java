/*
 * Immutable ContactAction that holds the long id of a selected contact.
 */
package com.rennotor.ringover.ui.contacts;

public final class ContactsUiStateSelected extends ContactAction {
    public final long id;

    public ContactsUiStateSelected(long id) {
        this.id = id;
    }
}
