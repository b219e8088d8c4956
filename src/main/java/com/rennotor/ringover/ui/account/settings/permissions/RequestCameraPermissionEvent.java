/*
 * Posted by clickOnCamera when the camera permission is not granted.
 */
package com.rennotor.ringover.ui.account.settings.permissions;

public final class RequestCameraPermissionEvent extends PermissionsEvent {
    public static final RequestCameraPermissionEvent INSTANCE = new RequestCameraPermissionEvent();
}
