package app.logging;

import java.util.Arrays;

/** Forwards every call to all loggers in {@link Loggers#loggers}. */
public final class MulticastLogger extends AbstractLogger {
    @Override
    public final void debug(String message, Object... args) {
        // Each logger gets its own copy of args, so one logger changing the array cannot change
        // what the next one receives.
        for (AbstractLogger abstractLogger : Loggers.loggers) {
            abstractLogger.debug(message, Arrays.copyOf(args, args.length));
        }
    }

    @Override
    public final void exception(Exception ex) {
        // The same exception object goes to every logger in order; if one logger throws, the
        // loggers after it are skipped.
        for (AbstractLogger abstractLogger : Loggers.loggers) {
            abstractLogger.exception(ex);
        }
    }

    @Override
    public final void error(String message, Object... args) {
        for (AbstractLogger abstractLogger : Loggers.loggers) {
            abstractLogger.error(message, Arrays.copyOf(args, args.length));
        }
    }

    @Override
    public final void info(String message, Object... args) {
        for (AbstractLogger abstractLogger : Loggers.loggers) {
            abstractLogger.info(message, Arrays.copyOf(args, args.length));
        }
    }

    // Reached by inherited calls that are not forwarded above; the formatted line goes to every logger.
    @Override
    public final void printLog(int level, String message, Exception exc) {
        for (AbstractLogger abstractLogger : Loggers.loggers) {
            abstractLogger.printLog(level, message, exc);
        }
    }

    @Override
    public final void verbose(String message, Object... args) {
        for (AbstractLogger abstractLogger : Loggers.loggers) {
            abstractLogger.verbose(message, Arrays.copyOf(args, args.length));
        }
    }

    /** Debug-level line, under the name the use cases' error handlers call. */
    public final void log(String message) {
        debug(message);
    }

    public final void at(String message) {
        debug(message);
    }

    public final void warn(String message, Object... args) {
        for (AbstractLogger abstractLogger : Loggers.loggers) {
            abstractLogger.log(5, null, message, Arrays.copyOf(args, args.length));
        }
    }

    public final void w(String message, Object... args) {
        warn(message, args);
    }

    /** A failed attempt that will be retried. */
    public final void logRetry(String message) {
        warn(message);
    }

    /** A failure that is not retried. */
    public final void logNoRetry(String message) {
        debug(message);
    }

    public final void logError(String message) {
        error(message);
    }

    public final void v(String message, Object... args) {
        verbose(message, args);
    }

    public final void e(String message, Object... args) {
        error(message, args);
    }
}
