/*
 * Contacts UI state with no fields, shared through its single INSTANCE.
 */
package com.rennotor.ringover.ui.contacts;

public final class EmptyContactsState extends ContactsUiState {

    public static final EmptyContactsState INSTANCE = new EmptyContactsState();
}
