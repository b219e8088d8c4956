/*
 * Action carrying the id of the contact the user chose.
 */
package com.rennotor.ringover.ui.conversations.internal;

public final class OnChooseContact extends InternalAction {

    public final long contactId;

    public OnChooseContact(long contactId) {
        this.contactId = contactId;
    }
}
