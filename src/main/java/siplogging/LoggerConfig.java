/*
 * Holds the one shared log level, which is INFO until changed. The field is volatile, so
 * DefaultImpls on any thread reads the latest value.
 */
package siplogging;

import net.gotev.sipservice.Logger$LogLevel;

/**
 * Log level the SIP stack's messages are filtered with; PjSipManager sets it when it starts.
 */
public final class LoggerConfig {
    public static final LoggerConfig instance = new LoggerConfig();

    public volatile Logger$LogLevel level = Logger$LogLevel.INFO;
}
