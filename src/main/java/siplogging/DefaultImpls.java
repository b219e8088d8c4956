/*
 * Sends SIP error messages with their Throwable to the Android error log. compareTo follows the
 * LogLevel enum's declaration order, so a message passes only when LoggerConfig's level is ERROR
 * or is declared before it.
 */
package siplogging;

import android.util.Log;

import net.gotev.sipservice.Logger$LogLevel;

/**
 * Logging of the SIP commands, filtered by LoggerConfig's level.
 */
public final class DefaultImpls {
    private DefaultImpls() {
    }

    public static void error(String tag, String message, Throwable error) {
        Logger$LogLevel level = LoggerConfig.instance.level;
        if (level.compareTo(Logger$LogLevel.ERROR) <= 0) {
            Log.e(tag, message, error);
        }
    }
}
