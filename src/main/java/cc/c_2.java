/*
 * Exposes one shared a_2 instance whose level methods each forward straight to
 * Loggers.multiLogger, so calls made through c_2.a reach the same loggers as Logger. The private
 * constructor keeps the class from being instantiated.
 */
package cc;

import app.logging.Loggers;

/** Holds the app's logger: every call goes to all the loggers in {@link Loggers#loggers}. */
public final class c_2 {

    /**
     * Created once, when c_2 is first used, as a static final field.
     */
    public static final a_2 a = new a_2() {
        @Override
        public void debug(String message, Object... args) {
            Loggers.multiLogger.debug(message, args);
        }

        @Override
        public void exception(Exception ex) {
            Loggers.multiLogger.exception(ex);
        }

        @Override
        public void error(String message, Object... args) {
            Loggers.multiLogger.error(message, args);
        }

        @Override
        public void info(String message, Object... args) {
            Loggers.multiLogger.info(message, args);
        }

        @Override
        public void verbose(String message, Object... args) {
            Loggers.multiLogger.verbose(message, args);
        }

        // Never reached: every public call is forwarded before anything gets printed here.
        @Override
        public void printLog(int priority, String message, Exception exception) {
            throw new AssertionError();
        }
    };

    private c_2() {
    }
}
