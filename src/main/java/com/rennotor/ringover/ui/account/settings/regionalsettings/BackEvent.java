/*
 * Singleton event telling the regional settings screen to navigate back.
 */
package com.rennotor.ringover.ui.account.settings.regionalsettings;

public final class BackEvent extends RegionalSettingsEvent {
    public static final BackEvent INSTANCE = new BackEvent();

    private BackEvent() {
    }
}
