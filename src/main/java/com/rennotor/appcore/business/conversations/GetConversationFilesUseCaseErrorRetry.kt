/*
 * Judges one error and its attempt number; a JSON syntax error or attempt 3 throws, and every
 * other error, HTTP ones included, is returned after a one-second pause.
 */
package com.rennotor.appcore.business.conversations

import com.google.gson.JsonSyntaxException

object GetConversationFilesUseCaseErrorRetry : (Pair<Throwable, Int>) -> Throwable {

    override fun invoke(t: Pair<Throwable, Int>): Throwable {
        when {
            // Comes before the count check, so JSON errors skip the pause.
            t.first is JsonSyntaxException -> throw android.support.v4.media.c_2.d(
                cc.c_2.a,
                "GetConversationFilesUseCase => error: no need retry, json badly formatted!",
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
