/*
 * Data-free account event whose shared INSTANCE AccountViewModel.showAppSettingsPermissions emits.
 */
package com.rennotor.ringover.ui.account;

public final class AppSettingsPermissionsEvent extends AccountEvent {
    public static final AppSettingsPermissionsEvent INSTANCE = new AppSettingsPermissionsEvent();
}
