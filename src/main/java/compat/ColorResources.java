/*
 * Holds one shared lock object under three names, all the same instance, and forwards permission
 * checks to ContextCompat.
 */
package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * ContextCompat's shared state and permission check, as the screens read them: the lock they hold
 * while resolving theme colours, and checkSelfPermission.
 */
public final class ColorResources {
    public static final Object lock = new Object();
    public static final Object LOCK = lock;
    public static final Object INSTANCE = lock;

    private ColorResources() {
    }

    /**
     * Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED, as checkSelfPermission does.
     */
    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
