/*
 * Judges one error and its attempt number: a JSON syntax error or attempt 3 ends by throwing, and
 * other errors come back after a one-second pause.
 */
package com.rennotor.appcore.business.conversations

import com.google.gson.JsonSyntaxException

object GetChannelConversationsUnreadUseCaseErrorRetry : (Pair<Throwable, Int>) -> Throwable {

    override fun invoke(t: Pair<Throwable, Int>): Throwable {
        when {
            // Checked first, so bad JSON throws even on attempt 1.
            t.first is JsonSyntaxException -> throw android.support.v4.media.c_2.d(
                cc.c_2.a,
                "GetChannelConversationsUnreadUseCase => error: no need retry, json badly formatted!",
                arrayOf<Any>(),
                t,
                "<get-first>(...)"
            ) as Throwable
            t.second == 3 -> throw t.first
            else -> {
                Thread.sleep(1_000)
                return t.first
            }
        }
    }

}
