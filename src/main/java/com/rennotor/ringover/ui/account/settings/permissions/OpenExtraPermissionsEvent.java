/*
 * Posted by clickOnExtraPermissions, only when the loaded state has isMiui set.
 */
package com.rennotor.ringover.ui.account.settings.permissions;

public final class OpenExtraPermissionsEvent extends PermissionsEvent {
    public static final OpenExtraPermissionsEvent INSTANCE = new OpenExtraPermissionsEvent();
}
