/*
 * A UI state asking to call a contact. It holds the contact view object, display name, number and
 * whether the call is video, and no field is checked for null.
 */
package com.rennotor.ringover.ui.calllogs;

import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject;

public final class ContactCallAction extends CallLogUiState {
    public final ContactItemViewObject contact;
    public final String name;
    public final boolean isVideo;
    public final String number;

    public ContactCallAction(ContactItemViewObject contact, String name, String number, boolean isVideo) {
        this.contact = contact;
        this.name = name;
        this.number = number;
        this.isVideo = isVideo;
    }
}
