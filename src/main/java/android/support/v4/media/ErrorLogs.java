package android.support.v4.media;

import app.logging.AbstractLogger;

import kotlin.Pair;

/** The retry steps of c_2 under the names the conversation use cases call them by. */
public final class ErrorLogs {

    private ErrorLogs() {
    }

    /** Checks the failed request's error and attempt, then counts it in the trace's error metric. */
    public static void trackError(Object error, String errorName, Object attempt, String attemptName, String traceName, String metricName, long count) {
        c_2.B(error, errorName, attempt, attemptName, traceName, metricName, count);
    }

    /** Logs the message and gives the (error, attempt) pair back. */
    public static <A, B> Pair<A, B> logAttempt(AbstractLogger logger, String message, Object[] args, A error, B attempt) {
        return c_2.w(logger, message, args, error, attempt);
    }

    /** Logs the message and gives the error of the pair, to be thrown. */
    public static <A> A logAndGetFirst(AbstractLogger logger, String message, Object[] args, Pair<A, ?> errorAndAttempt, String expression) {
        return c_2.d(logger, message, args, errorAndAttempt, expression);
    }
}
