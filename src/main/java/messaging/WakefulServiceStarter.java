/*
 * Starts the service while holding a shared lock and, only when the system found a service to
 * start, takes a timed partial wake lock tagged with that component's short name.
 */
package messaging;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

/** Starts a service while holding a wake lock, so the device stays awake until it runs. */
public final class WakefulServiceStarter {
    /**
     * In milliseconds, so 60_000 is one minute.
     */
    private static final long WAKE_LOCK_TIMEOUT_MS = 60_000L;

    private WakefulServiceStarter() {
    }

    public static ComponentName startWakefulService(Context context, Intent intent) {
        synchronized (DialpadClickListener.lock) {
            ComponentName component = context.startService(intent);
            // startService returns null when no matching service exists; then no wake lock is
            // taken and null is returned to the caller.
            if (component != null) {
                PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "wake:" + component.flattenToShortString());
                // Not reference counted, so a single release frees it at once, however many times
                // it was acquired.
                wakeLock.setReferenceCounted(false);
                // Released by its timeout, the time given to the service to take over.
                wakeLock.acquire(WAKE_LOCK_TIMEOUT_MS);
            }
            return component;
        }
    }
}
