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

    // Never reached: every public call is forwarded before anything gets printed here.
    @Override
    public final void printLog(int level, String message, Exception exc) {
        throw new AssertionError();
    }

    @Override
    public final void verbose(String message, Object... args) {
        for (AbstractLogger abstractLogger : Loggers.loggers) {
            abstractLogger.verbose(message, Arrays.copyOf(args, args.length));
        }
    }
}
