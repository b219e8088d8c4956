/*
 * Static holder of one shared lock object and a permission check forwarded to
 * ContextCompat.checkSelfPermission.
 */
package d0;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Checking a permission, and the lock that guards the shared color resources. */
public final class g_2 {

    public static final Object a = new Object();

    private g_2() {
    }

    /** PackageManager.PERMISSION_GRANTED (0) when the app holds the permission. */
    public static int a(Context context, String permission) {
        // Any other result is PERMISSION_DENIED, meaning the permission is not held.
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
