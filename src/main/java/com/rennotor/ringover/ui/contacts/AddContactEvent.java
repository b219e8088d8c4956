/*
 * Marker event with one shared instance, which ContactsViewModelImpl.refresh posts to request
 * adding a contact.
 */
package com.rennotor.ringover.ui.contacts;

public final class AddContactEvent extends ContactEvent3 {
    public static final AddContactEvent INSTANCE = new AddContactEvent();

    public AddContactEvent() {
        super();
    }
}
