package reporting;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the crash reporter's custom values (the crash reporting service is not rebuilt
 * here): what the app sets is kept in memory.
 */
public final class ErrorReporter {
    private static final ErrorReporter INSTANCE = new ErrorReporter();

    private final Map<String, String> customValues = new LinkedHashMap<>();

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public synchronized void setCustomValue(String key, String value) {
        customValues.put(key, value);
    }

    public synchronized Map<String, String> customValues() {
        return new LinkedHashMap<>(customValues);
    }
}
