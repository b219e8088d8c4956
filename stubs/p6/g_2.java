package p6;

import android.content.Context;

/**
 * Stand-in for the Firebase app (not served here): initialising it only keeps the application
 * context, so the Firebase stand-ins that ask for the default app find one.
 */
public final class g_2 {

    private static volatile g_2 instance;

    public final Context context;

    private g_2(Context context) {
        this.context = context;
    }

    /** Initialises the default app once, as FirebaseApp.initializeApp does; later calls return it. */
    public static synchronized g_2 f(Context context) {
        if (instance == null) {
            // No options are read from resources, so unlike the library this never returns null.
            instance = new g_2(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }
}
