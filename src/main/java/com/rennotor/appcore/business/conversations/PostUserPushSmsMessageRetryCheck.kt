/*
 * Decides for each numbered error whether to retry: malformed JSON and the third attempt are
 * thrown, while attempts 1 and 2 wait one second and return the error.
 */
package com.rennotor.appcore.business.conversations

import android.support.v4.media.ErrorLogs
import app.logging.Loggers
import com.google.gson.JsonSyntaxException

object PostUserPushSmsMessageRetryCheck : (Pair<Throwable, Int>) -> Throwable {
    override fun invoke(errorTuplet: Pair<Throwable, Int>): Throwable {
        if (errorTuplet.first is JsonSyntaxException) {
            throw ErrorLogs.logAndGetFirst(Loggers.multiLogger,
                    "PostUserPushSmsMessageUseCase => error: no need retry, json badly formatted!", arrayOf<Any>(), errorTuplet, "<get-first>(...)") as Throwable
        }
        if (errorTuplet.second != null && errorTuplet.second == 3) {
            throw errorTuplet.first
        }
        // Sleeps on whatever thread runs the check, so each retry is delayed by 1000 ms.
        Thread.sleep(1 * 1000)

        // retry
        return errorTuplet.first
    }
}
