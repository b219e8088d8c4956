// Stand-in for Firebase Crashlytics' entry point (library not served here): keeps the user id
// (in the user metadata the app writes to) and the custom keys in memory; nothing is sent.
package crashreporting;

import androidx.appcompat.widget.g4_2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicMarkableReference;

import workers.BackgroundWorker;

public final class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();

    public final Core core = new Core();
    private final Map<String, String> customKeys = new ConcurrentHashMap<>();

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    /**
     * Any number of keys is kept here, unlike Crashlytics, which keeps at most 64 key/value pairs
     * per session.
     */
    public void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    public String getCustomKey(String key) {
        return customKeys.get(key);
    }

    public static final class Core {
        public final Controller controller = new Controller();
    }

    public static final class Controller {
        /** Worker in e, user id reference (marked while not yet stored) in o. */
        public final g4_2 userMetadata = new g4_2(null, new BackgroundWorker(), null, null, null, null,
                new AtomicMarkableReference<String>(null, false));
    }
}
