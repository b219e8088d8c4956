/*
 * A lazily created process-wide singleton: getInstance builds it on the first call while holding
 * the class lock, and every later caller shares its intent queue and cached class name.
 */
package messaging;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayDeque;

/**
 * The one starter of the messaging service: it queues the delivered intents and caches the
 * resolved service class name (DialerCallable's task 5).
 */
public final class ChooseNumberTemplateBinding {
    private static ChooseNumberTemplateBinding instance;

    /**
     * Typed as Object but always created as an ArrayDeque, which does no locking of its own, so
     * concurrent users must coordinate their access.
     */
    public final Object intentQueue = new ArrayDeque();
    public Object serviceClassName;
    private Boolean wakeLockPermission;

    public static synchronized ChooseNumberTemplateBinding getInstance() {
        if (instance == null) {
            instance = new ChooseNumberTemplateBinding();
        }
        return instance;
    }

    /** Whether the app holds WAKE_LOCK; asked once, then remembered. */
    public boolean hasWakeLockPermission(Context context) {
        // A Boolean rather than a boolean lets null mean not asked yet; once set, the permission
        // is never checked again for this instance.
        if (wakeLockPermission == null) {
            wakeLockPermission = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK")
                    == PackageManager.PERMISSION_GRANTED;
        }
        return wakeLockPermission;
    }
}
