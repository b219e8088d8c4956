/*
 * Posted by clickOnWriteExternalStorage when the external storage write permission is not granted.
 */
package com.rennotor.ringover.ui.account.settings.permissions;

public final class RequestWriteExternalStoragePermissionEvent extends PermissionsEvent {
    public static final RequestWriteExternalStoragePermissionEvent INSTANCE = new RequestWriteExternalStoragePermissionEvent();
}
