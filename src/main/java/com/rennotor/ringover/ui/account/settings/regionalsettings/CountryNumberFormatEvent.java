/*
 * Singleton event asking the regional settings screen to open country number format editing.
 */
package com.rennotor.ringover.ui.account.settings.regionalsettings;

public final class CountryNumberFormatEvent extends RegionalSettingsEvent {
    public static final CountryNumberFormatEvent INSTANCE = new CountryNumberFormatEvent();

    private CountryNumberFormatEvent() {
    }
}
