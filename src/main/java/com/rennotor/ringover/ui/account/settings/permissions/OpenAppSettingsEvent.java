/*
 * Posted by clickOnNotifications, and by a click on any permission that is already granted.
 */
package com.rennotor.ringover.ui.account.settings.permissions;

public final class OpenAppSettingsEvent extends PermissionsEvent {
    public static final OpenAppSettingsEvent INSTANCE = new OpenAppSettingsEvent();
}
