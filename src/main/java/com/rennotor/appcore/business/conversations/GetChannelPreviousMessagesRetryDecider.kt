/*
 * Decides whether the request handled by GetChannelPreviousMessagesRetryErrors is retried.
 * Malformed JSON throws at once and stops retrying. Any other error sleeps one second and is
 * retried on attempts 1 and 2, then thrown on attempt 3.
 */
package com.rennotor.appcore.business.conversations

import com.google.gson.JsonSyntaxException

// Throwing stops the retries; returning the error lets the request be retried
internal object GetChannelPreviousMessagesRetryDecider : (Pair<Throwable, Int?>) -> Throwable {
    @SuppressWarnings("MagicNumber")
    override fun invoke(errorAndAttempt: Pair<Throwable, Int?>): Throwable {
        val (error: Throwable, attempt: Int?) = errorAndAttempt
        if (error is JsonSyntaxException) {
            app.logging.Loggers.multiLogger.logNoRetry(
                "GetChannelConversationNextMessagesUseCase => error: no need retry, json badly formatted!"
            )
            throw errorAndAttempt.first
        } else {
            // A null attempt matches no number, so it falls to else and retries.
            when (attempt) {
                3 -> throw errorAndAttempt.first
                else -> {
                    Thread.sleep(1000)
                    return errorAndAttempt.first
                }
            }
        }
    }
}
