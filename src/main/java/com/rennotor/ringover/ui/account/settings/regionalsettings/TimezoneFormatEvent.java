/*
 * Singleton event asking the regional settings screen to open timezone format editing.
 */
package com.rennotor.ringover.ui.account.settings.regionalsettings;

public final class TimezoneFormatEvent extends RegionalSettingsEvent {
    public static final TimezoneFormatEvent INSTANCE = new TimezoneFormatEvent();

    private TimezoneFormatEvent() {
    }
}
