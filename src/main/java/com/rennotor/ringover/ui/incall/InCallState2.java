/*
 * Empty base type extended by ContactSelected, ContactsEmptyState and DialerEmptyState.
 */
package com.rennotor.ringover.ui.incall;

public abstract class InCallState2 {}
