/*
 * Posted by clickOnAppearOnTop whenever a permission state has been loaded.
 */
package com.rennotor.ringover.ui.account.settings.permissions;

public final class OpenAppearOnTopSettingsEvent extends PermissionsEvent {
    public static final OpenAppearOnTopSettingsEvent INSTANCE = new OpenAppearOnTopSettingsEvent();
}
