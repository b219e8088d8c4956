/*
 * Final aliases that pass message and arguments unchanged to the base logger's debug and error
 * methods.
 */
package cc;

import app.logging.AbstractLogger;

/** A logger with the short names the files call: a logs at debug level, c at error level. */
public abstract class a_2 extends AbstractLogger {

    public final void a(String message, Object... args) {
        debug(message, args);
    }

    public final void c(String message, Object... args) {
        error(message, args);
    }
}
