/*
 * InCallState2 subtype with no data, reused through one shared instance.
 */
package com.rennotor.ringover.ui.incall;

public final class ContactsEmptyState extends InCallState2 {
    public static final ContactsEmptyState instance = new ContactsEmptyState();
}
