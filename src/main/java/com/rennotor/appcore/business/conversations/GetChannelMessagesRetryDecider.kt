/*
 * Decides whether the channel messages request is retried. Only malformed JSON stops at once.
 * Every other error, HTTP failures included, waits one second and is retried on attempts 1 and 2,
 * then thrown on attempt 3.
 */
package com.rennotor.appcore.business.conversations

import com.google.gson.JsonSyntaxException

// Throwing stops the retries; returning the error lets the request be retried
internal object GetChannelMessagesRetryDecider : (Pair<Throwable, Int?>) -> Throwable {
    @SuppressWarnings("MagicNumber")
    override fun invoke(errorAndAttempt: Pair<Throwable, Int?>): Throwable {
        val (error: Throwable, attempt: Int?) = errorAndAttempt
        if (error is JsonSyntaxException) {
            app.logging.Loggers.multiLogger.logNoRetry(
                "GetChannelConversationMessagesUseCase => error: no need retry, json badly formatted!"
            )
            throw errorAndAttempt.first
        } else {
            when (attempt) {
                3 -> throw errorAndAttempt.first
                else -> {
                    // Thread.sleep blocks the thread that delivers the error for one second before
                    // the resubscription.
                    Thread.sleep(1000)
                    return errorAndAttempt.first
                }
            }
        }
    }
}
