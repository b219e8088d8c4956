/*
 * Member-less idle state, shared through the static INSTANCE field.
 */
package com.rennotor.ringover.ui.contacts;

public final class ContactsUiStateIdle extends ContactsUiState {
    public static final ContactsUiStateIdle INSTANCE = new ContactsUiStateIdle();
}
