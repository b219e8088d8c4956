package y6;

import c7.r_2;

/**
 * Stand-in for Firebase Crashlytics (not served here): recorded exceptions and log lines stay in
 * memory in the core's controller; nothing is sent anywhere.
 */
public final class d_2 {

    private static final d_2 INSTANCE = new d_2(new r_2());

    public final r_2 a;

    private d_2(r_2 core) {
        this.a = core;
    }

    /** The shared instance, as FirebaseCrashlytics.getInstance(). */
    public static d_2 a() {
        // Unlike the library's getInstance, this needs no initialised default app, where the
        // library throws IllegalStateException.
        return INSTANCE;
    }

    /** Records a non-fatal exception, as recordException. */
    public void b(Throwable throwable) {
        if (throwable != null) {
            a.g.recordException(throwable);
        }
    }
}
