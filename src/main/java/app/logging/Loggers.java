/*
 * Static entry point that holds one MulticastLogger under many field names, plus the volatile
 * array of loggers it forwards to. The static helpers send single messages through it, and log
 * maps to debug.
 */
package app.logging;

import java.util.ArrayList;

public abstract class Loggers {
    public static final MulticastLogger multiLogger = new MulticastLogger();
    // The same logger under the other names the files read it by.
    public static final MulticastLogger MAIN = multiLogger;
    public static final MulticastLogger DEFAULT = multiLogger;
    public static final MulticastLogger INSTANCE = multiLogger;
    public static final MulticastLogger instance = multiLogger;
    public static final MulticastLogger multi = multiLogger;
    public static final MulticastLogger logger = multiLogger;
    public static final MulticastLogger log = multiLogger;
    public static final MulticastLogger std = multiLogger;
    public static final MulticastLogger tree = multiLogger;
    public static final ArrayList loggerList = new ArrayList();
    /**
     * Starts empty, so calls through multiLogger reach no output until another array is assigned.
     * Each forwarding loop walks the array reference it read when it started.
     */
    public static volatile AbstractLogger[] loggers = new AbstractLogger[0];

    public static MulticastLogger getMultiLogger() {
        return multiLogger;
    }

    public static void debug(String message) {
        multiLogger.debug(message);
    }

    public static void log(String message) {
        multiLogger.debug(message);
    }

    public static void info(String message) {
        multiLogger.info(message);
    }

    public static void error(String message) {
        multiLogger.error(message);
    }
}
