/*
 * A singleton event that signals the settings screen should go back.
 */
package com.rennotor.ringover.ui.account.settings.notifications;

public final class BackEvent extends NotificationsEvent {

    public static final BackEvent INSTANCE = new BackEvent();

}
