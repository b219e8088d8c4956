/*
 * Immutable UiEvent that bundles a contact item view object with a name, a subtitle and a
 * selection flag; the constructor stores each argument as given, with no checks.
 */
package com.rennotor.ringover.ui.conversations;

import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject;

public final class ConversationContactAction extends UiEvent {

    public final ContactItemViewObject contactItem;

    public final String name;
    public final boolean selected;

    public final String subtitle;

    public ConversationContactAction(ContactItemViewObject contactItem, String name, String subtitle, boolean selected) {
        this.name = name;
        this.subtitle = subtitle;
        this.selected = selected;
        this.contactItem = contactItem;
    }
}
