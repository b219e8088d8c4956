package com.rennotor.ringover.ui.contacts;

/**
 * Base type of the team user groups tab's UI states: an error message or a chosen group.
 */
public abstract class ContactsUiState2 {}
