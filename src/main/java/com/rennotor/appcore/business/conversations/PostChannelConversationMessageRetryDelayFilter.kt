/*
 * Handles one failed attempt of posting a channel message. A JsonSyntaxException or attempt number
 * 3 ends in a throw; otherwise the calling thread blocks for one second and the untouched error is
 * returned.
 */
package com.rennotor.appcore.business.conversations

import android.support.v4.media.c_2
import com.google.gson.JsonSyntaxException
import app.logging.Loggers

// Rethrows errors that a retry cannot fix; otherwise waits a second before the next attempt.
internal object PostChannelConversationMessageRetryDelayFilter : (Pair<Throwable, Int?>) -> Throwable {
    override operator fun invoke(input: Pair<Throwable, Int?>): Throwable {
        val className = "PostChannelConversationMessageUseCase"

        with(input) {
            when {
                // Tested before the attempt count, so malformed JSON never reaches the sleep
                // branch.
                first is JsonSyntaxException -> throw c_2.d(
                    Loggers.multiLogger,
                    "$className => error: no need retry, json badly formatted!",
                    arrayOf<Any>(),
                    input,
                    "<get-first>(...)"
                ) as Throwable
                // Example: an error paired with 1 or 2 sleeps and comes back; the same error
                // paired with 3 is rethrown, and a null count never matches.
                second == 3 -> throw first
                else -> {
                    Thread.sleep(1000L)
                    return this.first
                }
            }
        }
    }
}
