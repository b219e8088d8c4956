/*
 * ContactsCommand carrying a contact view object with its display name, subtitle and status
 * visibility. No field is null-checked, so contact, name and subtitle may be null.
 */
package com.rennotor.ringover.ui.contacts;

import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject;

public final class ShowContactEvent extends ContactsCommand {
    public final ContactItemViewObject contact;
    public final boolean isStatusVisible;
    public final String name;
    public final String subtitle;

    public ShowContactEvent(ContactItemViewObject contact, String name, String subtitle, boolean isStatusVisible) {
        this.name = name;
        this.subtitle = subtitle;
        this.isStatusVisible = isStatusVisible;
        this.contact = contact;
    }
}
