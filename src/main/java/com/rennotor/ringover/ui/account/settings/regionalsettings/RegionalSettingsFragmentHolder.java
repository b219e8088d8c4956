/*
 * Wraps one RegionalSettingsFragment reference in a final field, set once at construction.
 */
package com.rennotor.ringover.ui.account.settings.regionalsettings;

public final class RegionalSettingsFragmentHolder {
  public final RegionalSettingsFragment fragment;

  public RegionalSettingsFragmentHolder(RegionalSettingsFragment fragment) {
    this.fragment = fragment;
  }
}
