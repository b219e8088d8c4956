/*
 * Conversation event carrying a contact entry: its display name, whether it is selected, and the
 * contact view object, all fixed at construction.
 */
package com.rennotor.ringover.ui.conversations.omnichannel;

import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject;

public final class ContactState extends ConversationEvent {

	public final String name;

	public final boolean selected;

	public final ContactItemViewObject contact;

	public ContactState(String name, boolean selected, ContactItemViewObject contact) {
		this.name = name;
		this.selected = selected;
		this.contact = contact;
	}
}
