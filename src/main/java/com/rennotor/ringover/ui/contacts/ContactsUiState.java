/*
 * Abstract state base with no members; ContactsUiStateIdle extends it.
 */
package com.rennotor.ringover.ui.contacts;

public abstract class ContactsUiState {}
