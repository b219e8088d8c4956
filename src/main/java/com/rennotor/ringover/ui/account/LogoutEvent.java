/*
 * Data-free singleton event that onLogoutClick publishes on the state LiveData.
 */
package com.rennotor.ringover.ui.account;

public final class LogoutEvent extends AccountEvent {
    public static final LogoutEvent INSTANCE = new LogoutEvent();
}
