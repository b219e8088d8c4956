/*
 * Empty abstract base type for contact actions such as ContactCallLogAction.
 */
package com.rennotor.ringover.ui.contacts;

public abstract class ContactsAction {}
