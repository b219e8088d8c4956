/*
 * Event raised for a tapped contact row, carrying the display name, whether the row was selected,
 * and the row's ContactItemViewObject; all three are stored as given, unchecked.
 */
package com.rennotor.ringover.ui.contacts;

import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject;

public final class ContactItemClicked extends ContactEvent {

    public final String contactName;
    public final boolean isSelected;
    public final ContactItemViewObject item;

    public ContactItemClicked(String contactName, boolean isSelected, ContactItemViewObject item) {
        this.contactName = contactName;
        this.isSelected = isSelected;
        this.item = item;
    }
}
