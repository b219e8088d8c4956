/*
 * Limits retries of a remove-from-black-list Flowable. Each error is zipped with a counter from
 * Flowable.range(1, 3) and goes to RemoveNumberFromBlackListErrorLogger. The paired stream is
 * given to v_2 with RemoveNumberFromBlackListErrorMapper, which throws on malformed JSON or on
 * attempt 3, and otherwise sleeps one second and returns the error.
 */
package com.rennotor.appcore.business.account

import com.google.gson.JsonSyntaxException

import io.reactivex.Flowable

internal object RemoveNumberFromBlackListRetryHandler : (Flowable<Throwable>) -> io.reactivex.internal.operators.flowable.v_2<*> {
    override fun invoke(errors: Flowable<Throwable>): io.reactivex.internal.operators.flowable.v_2<*> {
        // Three counters are available, so errors are numbered 1, 2 and 3 and no further pairs
        // form.
        val zipped = errors.zipWith(Flowable.range(1, 3), BiFunctionAdapter(RemoveNumberFromBlackListErrorLogger))
        return io.reactivex.internal.operators.flowable.v_2<Any>(zipped, ErrorMapper(RemoveNumberFromBlackListErrorMapper), 1)
    }
}

internal object RemoveNumberFromBlackListErrorLogger : (Throwable, Int) -> Any? {
    override fun invoke(error: Throwable, attempt: Int): Any? {
        // c_2.B receives the error, its attempt and the removal request key before the message
        // text is assembled.
        android.support.v4.media.c_2.B(
            error, "error", attempt, "attempt",
            "error_api_trace",
            "error_remove_number_from_black_list_request",
            1L
        )
        return android.support.v4.media.c_2.w(
            cc.c_2.a,
            android.support.v4.media.c_2.n("RemoveNumberFromBlackListUseCase => error: ", error, ", attempt: ", attempt),
            arrayOf<Any>(), error, attempt
        )
    }
}

// Gives up on malformed JSON or on the third attempt, otherwise waits a second before retrying.
internal object RemoveNumberFromBlackListErrorMapper : (Pair<Throwable, Int>) -> Throwable {
    override fun invoke(error: Pair<Throwable, Int>): Throwable {
        if (error.first is JsonSyntaxException) {
            // The cast result of c_2.d is thrown before any count check, so malformed JSON never
            // waits.
            throw android.support.v4.media.c_2.d(
                cc.c_2.a,
                "RemoveNumberFromBlackListUseCase => error: no need retry, json badly formatted!",
                arrayOf<Any>(), error, "<get-first>(...)"
            ) as Throwable
        }
        // Trace: the error paired with 3 is rethrown unchanged, after two earlier one-second
        // pauses.
        if (error.second == 3) {
            throw error.first
        }
        // Thread.sleep stalls the thread delivering the error instead of scheduling the retry.
        Thread.sleep(1000L)
        return error.first
    }
}
