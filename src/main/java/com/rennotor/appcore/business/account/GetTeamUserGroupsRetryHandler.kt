/*
 * Limits retries of a team user groups Flowable. Errors are zipped with Flowable.range(1, 3) so
 * each carries its attempt number into GetTeamUserGroupsErrorLogger. The result feeds v_2 together
 * with GetTeamUserGroupErrorMapper, which throws on malformed JSON or the third attempt and
 * otherwise blocks a second before returning the error.
 */
package com.rennotor.appcore.business.account

import com.google.gson.JsonSyntaxException

import io.reactivex.Flowable

internal object GetTeamUserGroupsRetryHandler : (Flowable<Throwable>) -> io.reactivex.internal.operators.flowable.v_2<*> {
    override fun invoke(errors: Flowable<Throwable>): io.reactivex.internal.operators.flowable.v_2<*> {
        // The range gives attempt numbers 1 to 3 in order; zip pairs them one to one with incoming
        // errors.
        val zipped = errors.zipWith(Flowable.range(1, 3), BiFunctionAdapter(GetTeamUserGroupsErrorLogger))
        return io.reactivex.internal.operators.flowable.v_2<Any>(zipped, ErrorMapper(GetTeamUserGroupErrorMapper), 1)
    }
}

internal object GetTeamUserGroupsErrorLogger : (Throwable, Int) -> Any? {
    override fun invoke(error: Throwable, attempt: Int): Any? {
        // c_2.B gets the error, the attempt and the user groups key every time, whatever the error
        // type.
        android.support.v4.media.c_2.B(
            error, "error", attempt, "attempt",
            "error_api_trace",
            "error_get_user_groups_id_request",
            1L
        )
        return android.support.v4.media.c_2.w(
            cc.c_2.a,
            android.support.v4.media.c_2.n("GetUserGroupsUseCase => error: ", error, ", attempt: ", attempt),
            arrayOf<Any>(), error, attempt
        )
    }
}

// Gives up on malformed JSON or on the third attempt, otherwise waits a second before retrying.
internal object GetTeamUserGroupErrorMapper : (Pair<Throwable, Int>) -> Throwable {
    override fun invoke(error: Pair<Throwable, Int>): Throwable {
        if (error.first is JsonSyntaxException) {
            // Unlike the attempt-3 case, this throws the value built by c_2.d from the whole pair,
            // not the original cause.
            throw android.support.v4.media.c_2.d(
                cc.c_2.a,
                "GetUserGroupsUseCase => error: no need retry, json badly formatted!",
                arrayOf<Any>(), error, "<get-first>(...)"
            ) as Throwable
        }
        // Only counter value 3 stops here, so at most two one-second waits happen before the
        // original error is rethrown.
        if (error.second == 3) {
            throw error.first
        }
        // Blocks the delivering thread; it is not an Rx timer.
        Thread.sleep(1000L)
        return error.first
    }
}
