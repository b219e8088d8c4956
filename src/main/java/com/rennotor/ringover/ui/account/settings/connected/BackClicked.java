/*
 * Single shared event that the connected-devices model posts on each back click.
 */
package com.rennotor.ringover.ui.account.settings.connected;

public final class BackClicked extends ConnectedEvent {
    public static final BackClicked instance = new BackClicked();
}
