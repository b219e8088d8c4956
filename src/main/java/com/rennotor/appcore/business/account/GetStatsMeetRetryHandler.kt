/*
 * Puts a limit on retries of a failing stats-meet Observable. Each upstream error is zipped with
 * the next counter from Observable.range(1, 3) and passed to GetStatsMeetErrorLogger. The zipped
 * stream is handed to c0_2 with GetStatsMeetErrorMapper, which either throws to end the stream or
 * sleeps and returns the error to let it go on.
 */
package com.rennotor.appcore.business.account

import com.google.gson.JsonSyntaxException

import io.reactivex.Observable

internal object GetStatsMeetRetryHandler : (Observable<Throwable>) -> io.reactivex.internal.operators.observable.c0_2<*> {
    override fun invoke(errors: Observable<Throwable>): io.reactivex.internal.operators.observable.c0_2<*> {
        // The counter is the attempt number, so it runs 1, 2, 3 and then the range completes,
        // which caps how many errors can ever be paired.
        val zipped = errors.zipWith(Observable.range(1, 3), BiFunctionAdapter(GetStatsMeetErrorLogger))
        return io.reactivex.internal.operators.observable.c0_2<Any>(zipped, ErrorMapper(GetStatsMeetErrorMapper), 1)
    }
}

internal object GetStatsMeetErrorLogger : (Throwable, Int) -> Any? {
    override fun invoke(error: Throwable, attempt: Int): Any? {
        // The error and its attempt number go to c_2.B under fixed keys before the log line is
        // built.
        android.support.v4.media.c_2.B(
            error, "error", attempt, "attempt",
            "error_api_trace",
            "error_get_stats_meet_request",
            1L
        )
        return android.support.v4.media.c_2.w(
            cc.c_2.a,
            android.support.v4.media.c_2.n("GetStatsMeetUseCase => error: ", error, ", attempt: ", attempt),
            arrayOf<Any>(), error, attempt
        )
    }
}

// Gives up on malformed JSON or on the third attempt, otherwise waits a second before retrying.
internal object GetStatsMeetErrorMapper : (Pair<Throwable, Int>) -> Throwable {
    override fun invoke(error: Pair<Throwable, Int>): Throwable {
        if (error.first is JsonSyntaxException) {
            // The whole pair, not just the cause, is passed to c_2.d, and its result is cast and
            // thrown at once, so malformed JSON never reaches the sleep.
            throw android.support.v4.media.c_2.d(
                cc.c_2.a,
                "GetStatsMeetUseCase => error: no need retry, json badly formatted!",
                arrayOf<Any>(), error, "<get-first>(...)"
            ) as Throwable
        }
        // Trace: attempts 1 and 2 sleep and return, and attempt 3 rethrows the original error
        // unchanged.
        if (error.second == 3) {
            throw error.first
        }
        // This blocks the thread that delivers the error for 1000 ms rather than scheduling a
        // delay.
        Thread.sleep(1000L)
        return error.first
    }
}
