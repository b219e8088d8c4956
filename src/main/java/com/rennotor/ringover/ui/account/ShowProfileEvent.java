/*
 * Stateless AccountEvent subclass with no fields, used through its shared INSTANCE.
 */
package com.rennotor.ringover.ui.account;

public final class ShowProfileEvent extends AccountEvent {
    public static final ShowProfileEvent INSTANCE = new ShowProfileEvent();
}
