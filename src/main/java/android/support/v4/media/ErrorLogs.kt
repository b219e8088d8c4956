package android.support.v4.media

import app.logging.AbstractLogger

/** The retry helpers of the use cases under their readable names; each hands on to [c_2]. */
object ErrorLogs {
    /** Logs the message and gives the (error, attempt) pair back, for the retry counting. */
    @JvmStatic
    fun <A, B> logAttempt(logger: AbstractLogger, message: String, args: Array<Any>, error: A, attempt: B): Pair<A, B> =
        c_2.w(logger, message, args, error, attempt)

    /** Logs the message and gives the error of the (error, attempt) pair, to be thrown. */
    @JvmStatic
    fun <A> logAndGetFirst(logger: AbstractLogger, message: String, args: Array<Any>, errorAndAttempt: Pair<A, *>, expression: String): A =
        c_2.d(logger, message, args, errorAndAttempt, expression)

    /** Adds the count to the trace's error metric for a failed request. */
    @JvmStatic
    fun trackError(error: Any, errorName: String, attempt: Any, attemptName: String, traceName: String, metricName: String, count: Long) =
        c_2.B(error, errorName, attempt, attemptName, traceName, metricName, count)
}
