/*
 * Stateless AccountEvent subclass with no fields, used through its shared INSTANCE.
 */
package com.rennotor.ringover.ui.account;

public final class ShowLogoutEvent extends AccountEvent {
    public static final ShowLogoutEvent INSTANCE = new ShowLogoutEvent();
}
