/*
 * Decides whether the channel-conversation-by-UUID request is retried. HttpException and malformed
 * JSON throw at once and stop retrying. Any other error, NoSuchElementException included, waits
 * one second and is retried until attempt 3 throws it.
 */
package com.rennotor.appcore.business.conversations

import com.google.gson.JsonSyntaxException
import retrofit2.HttpException

// Throwing stops the retries; returning the error lets the request be retried
internal object GetChannelByUuIdRetryDecider : (Pair<Throwable, Int?>) -> Throwable {
    @SuppressWarnings("MagicNumber")
    override fun invoke(errorAndAttempt: Pair<Throwable, Int?>): Throwable {
        val (error: Throwable, attempt: Int?) = errorAndAttempt
        if (error is HttpException) {
            throw errorAndAttempt.first
        } else if (error is JsonSyntaxException) {
            app.logging.Loggers.multiLogger.logNoRetry(
                "GetChannelConversationByUuIdUseCase => error: no need retry, json badly formatted!"
            )
            throw errorAndAttempt.first
        } else {
            // With attempts 1 to 3 from the zipped range, at most two retries follow the first
            // failure; a null attempt falls to else and retries.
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
