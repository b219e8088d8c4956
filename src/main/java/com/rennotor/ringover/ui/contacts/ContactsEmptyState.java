/*
 * Stateless contacts UI state, exposed as one shared singleton instance.
 */
package com.rennotor.ringover.ui.contacts;

public final class ContactsEmptyState extends ContactsUiState {
    public static final ContactsEmptyState INSTANCE = new ContactsEmptyState();
}
