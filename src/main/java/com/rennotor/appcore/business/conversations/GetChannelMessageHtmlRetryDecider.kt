/*
 * Decides whether the message HTML request is retried. NoSuchElementException, malformed JSON and
 * HTTP 408 stop at once. Other HTTP codes and all remaining errors reach the shared attempt check,
 * which sleeps one second and retries until attempt 3.
 */
package com.rennotor.appcore.business.conversations

import com.google.gson.JsonSyntaxException
import java.util.NoSuchElementException
import retrofit2.HttpException

// Throwing stops the retries; returning the error lets the request be retried
internal object GetChannelMessageHtmlRetryDecider : (Pair<Throwable, Int?>) -> Throwable {
    @SuppressWarnings("MagicNumber")
    override fun invoke(errorAndAttempt: Pair<Throwable, Int?>): Throwable {
        val (error: Throwable, attempt: Int?) = errorAndAttempt
        if (error is NoSuchElementException) {
            throw errorAndAttempt.first
        } else if (error is HttpException) {
            // Only a 408 stops here; any other status, for example 500, leaves this block and is
            // retried below like a network error.
            if (error.code() == 408) {
                throw errorAndAttempt.first
            }
        } else if (error is JsonSyntaxException) {
            app.logging.Loggers.multiLogger.logNoRetry(
                "GetChannelConversationMessageHtmlUseCase => error: no need retry, json badly formatted!"
            )
            throw errorAndAttempt.first
        }

        // Attempts 1 and 2 return the error so the request runs again; attempt 3 throws and ends
        // the chain.
        when (attempt) {
            3 -> throw errorAndAttempt.first
            else -> {
                Thread.sleep(1000)
                return errorAndAttempt.first
            }
        }
    }
}
