/*
 * Common base type for the singleton events the regional settings view model emits.
 */
package com.rennotor.ringover.ui.account.settings.regionalsettings;

public abstract class RegionalSettingsEvent {
}
