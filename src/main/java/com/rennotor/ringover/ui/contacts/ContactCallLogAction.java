/*
 * Action holding a contact id and an item index; note that the constructor takes itemIndex before
 * contactId.
 */
package com.rennotor.ringover.ui.contacts;

public final class ContactCallLogAction extends ContactsAction {

    public final long contactId;
    public final int itemIndex;

    public ContactCallLogAction(int itemIndex, long contactId) {
        this.contactId = contactId;
        this.itemIndex = itemIndex;
    }
}
