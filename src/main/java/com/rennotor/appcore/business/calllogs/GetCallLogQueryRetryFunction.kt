/*
 * Supplies the retryWhen handler for the call-log query request. Each upstream error is paired
 * with an attempt number from 1 to 3 and passed, with fixed request keys, to helper calls. A Gson
 * syntax error or the third attempt is rethrown to stop, and any other error is returned after a
 * one-second sleep.
 */
package com.rennotor.appcore.business.calllogs

import io.reactivex.internal.operators.flowable.v_2
import app.logging.Loggers
import io.reactivex.Flowable as ErrorFlowable

import com.rennotor.appcore.business.account.BiFunctionAdapter
import com.rennotor.appcore.business.contacts.FunctionAdapter

class GetCallLogQueryRetryFunction :
    (ErrorFlowable<Throwable>) -> Any {
    companion object {
        /**
         * Must equal the last value of range(1, 3) below, since a larger value would never match
         * an attempt number and the last-attempt rethrow would not happen.
         */
        private const val RETRY_COUNT = 3
        private const val RETRY_DELAY_MILLIS = 1_000L
    }

    override fun invoke(errors: ErrorFlowable<Throwable>): Any {
        val function = { t: Throwable, i: Int ->
            android.support.v4.media.c_2.B(
                t, "error", i, "attempt", "error_api_trace",
                "error_get_call_log_query_request", 1L
            )
            android.support.v4.media.c_2.w(
                Loggers.multiLogger,
                android.support.v4.media.c_2.n("GetCallLogQueryUseCas => error: ", t, ", attempt: ", i),
                arrayOfNulls<Any>(0), t, i
            )
        }

        // Stops retrying on malformed JSON or on the last attempt, otherwise waits before the next one
        val action = { pair: Pair<Throwable, Int?> ->
            if (pair.first is com.google.gson.JsonSyntaxException) {
                throw android.support.v4.media.c_2.d(
                    Loggers.multiLogger,
                    "GetCallLogQueryUseCas => error: no need retry, json badly formatted!",
                    arrayOfNulls<Any>(0), pair, "<get-first>(...)"
                ) as Throwable
            }
            if (pair.second == RETRY_COUNT) {
                throw pair.first
            }
            Thread.sleep(RETRY_DELAY_MILLIS)
            pair.first
        }

        // Example: two timeouts produce pairs numbered 1 and 2, which each sleep and return, and a
        // third failure produces 3, which is rethrown.
        val zipped = errors
            .zipWith(ErrorFlowable.range(1, 3), BiFunctionAdapter(function, 4))
        return v_2<Any>(zipped, FunctionAdapter(4, action), 1)
    }
}
