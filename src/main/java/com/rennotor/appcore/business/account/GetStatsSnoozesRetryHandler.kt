/*
 * Bounds retries of a stats-snoozes Observable. Each error is paired through zipWith with a count
 * from 1 to 3 and logged by GetStatsSnoozesErrorLogger along with its attempt number. The paired
 * stream then goes to c0_2 with GetStatsSnoozesErrorMapper, which throws to stop or pauses and
 * hands the error back.
 */
package com.rennotor.appcore.business.account

import com.google.gson.JsonSyntaxException

import io.reactivex.Observable

internal object GetStatsSnoozesRetryHandler : (Observable<Throwable>) -> io.reactivex.internal.operators.observable.c0_2<*> {
    override fun invoke(errors: Observable<Throwable>): io.reactivex.internal.operators.observable.c0_2<*> {
        // Observable.range(1, 3) supplies exactly three counters, one per error in arrival order.
        val zipped = errors.zipWith(Observable.range(1, 3), BiFunctionAdapter(GetStatsSnoozesErrorLogger))
        return io.reactivex.internal.operators.observable.c0_2<Any>(zipped, ErrorMapper(GetStatsSnoozesErrorMapper), 1)
    }
}

internal object GetStatsSnoozesErrorLogger : (Throwable, Int) -> Any? {
    override fun invoke(error: Throwable, attempt: Int): Any? {
        // Both the failure and its count reach c_2.B tagged with the snoozes request key before
        // the message below is formatted.
        android.support.v4.media.c_2.B(
            error, "error", attempt, "attempt",
            "error_api_trace",
            "error_get_stats_snoozes_request",
            1L
        )
        return android.support.v4.media.c_2.w(
            cc.c_2.a,
            android.support.v4.media.c_2.n("GetStatsSnoozesUseCase => error: ", error, ", attempt: ", attempt),
            arrayOf<Any>(), error, attempt
        )
    }
}

// Gives up on malformed JSON or on the third attempt, otherwise waits a second before retrying.
internal object GetStatsSnoozesErrorMapper : (Pair<Throwable, Int>) -> Throwable {
    override fun invoke(error: Pair<Throwable, Int>): Throwable {
        if (error.first is JsonSyntaxException) {
            // The thrown value comes from c_2.d and is cast to Throwable; it is raised before the
            // attempt count is even checked.
            throw android.support.v4.media.c_2.d(
                cc.c_2.a,
                "GetStatsSnoozesUseCase => error: no need retry, json badly formatted!",
                arrayOf<Any>(), error, "<get-first>(...)"
            ) as Throwable
        }
        // With counts 1, 2, 3, only the third error is rethrown as is; the first two fall through
        // to the pause.
        if (error.second == 3) {
            throw error.first
        }
        // The one-second sleep holds up whatever thread is emitting the error.
        Thread.sleep(1000L)
        return error.first
    }
}
