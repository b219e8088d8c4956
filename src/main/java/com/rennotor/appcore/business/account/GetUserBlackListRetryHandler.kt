/*
 * Limits retries of a user black list Flowable. Errors are zipped with Flowable.range(1, 3),
 * logged with their attempt number by GetUserBlackListErrorLogger, and passed into v_2 with
 * GetUserBlackListRequestErrorMapper. That mapper sorts each error: some types are thrown at once
 * and others sleep and return until the third attempt.
 */
package com.rennotor.appcore.business.account

import com.google.gson.JsonSyntaxException
import java.util.NoSuchElementException

import io.reactivex.Flowable

internal object GetUserBlackListRetryHandler : (Flowable<Throwable>) -> io.reactivex.internal.operators.flowable.v_2<*> {
    override fun invoke(errors: Flowable<Throwable>): io.reactivex.internal.operators.flowable.v_2<*> {
        // Counts 1, 2, 3 pair with errors in arrival order, and the range then completes.
        val zipped = errors.zipWith(Flowable.range(1, 3), BiFunctionAdapter(GetUserBlackListErrorLogger))
        return io.reactivex.internal.operators.flowable.v_2<Any>(zipped, ErrorMapper(GetUserBlackListRequestErrorMapper), 1)
    }
}

internal object GetUserBlackListErrorLogger : (Throwable, Int) -> Any? {
    override fun invoke(error: Throwable, attempt: Int): Any? {
        // Every failure, including the null and missing-element cases, is handed to c_2.B with its
        // attempt number before the mapper sees it.
        android.support.v4.media.c_2.B(
            error, "error", attempt, "attempt",
            "error_api_trace",
            "error_get_user_black_list_numbers_request",
            1L
        )
        return android.support.v4.media.c_2.w(
            cc.c_2.a,
            android.support.v4.media.c_2.n("GetUserBlackListUseCase => error: ", error, ", attempt: ", attempt),
            arrayOf<Any>(), error, attempt
        )
    }
}

// An empty black list (null or missing element) and malformed JSON are not retried;
// otherwise gives up on the third attempt and waits a second before each retry.
internal object GetUserBlackListRequestErrorMapper : (Pair<Throwable, Int>) -> Throwable {
    override fun invoke(error: Pair<Throwable, Int>): Throwable {
        val cause = error.first
        // These checks run before the JSON and attempt checks, so a NullPointerException on
        // attempt 1 is rethrown unwrapped with no sleep.
        if (cause is NullPointerException) {
            throw error.first
        }
        // The same applies here: a NoSuchElementException stops at once and keeps its own type.
        if (cause is NoSuchElementException) {
            throw error.first
        }
        if (cause is JsonSyntaxException) {
            // Only malformed JSON is rethrown through c_2.d, which takes the whole pair, unlike
            // the two unwrapped cases above.
            throw android.support.v4.media.c_2.d(
                cc.c_2.a,
                "GetUserBlackListUseCase => error: no need retry, json badly formatted!",
                arrayOf<Any>(), error, "<get-first>(...)"
            ) as Throwable
        }
        // For any other error, attempts 1 and 2 wait and return, and attempt 3 rethrows the cause.
        if (error.second == 3) {
            throw error.first
        }
        // The wait blocks the emitting thread for 1000 ms.
        Thread.sleep(1000L)
        return error.first
    }
}
