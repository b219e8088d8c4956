/*
 * Holds only AppTheme, so anything stored by ordinal depends on the Light, Dark, Default order.
 */
package com.rennotor.ringover.ui.account.settings.notifications;

/**
 * Names shared by the configuration screen: the app themes a user can pick ("Light", "Dark", or
 * the system's).
 */
public interface ConfigurationSettingsViewModelInterface {
    enum AppTheme { Light, Dark, Default }
}
