/*
 * Governs retries of the social-services request: a JsonSyntaxException or the third attempt is
 * rethrown, which ends retrying, while attempts 1 and 2 wait one second and return the error for
 * TeamSocialServicesRetryFlow to emit.
 */
package com.rennotor.appcore.business.contacts

import app.logging.Loggers
import com.google.gson.JsonSyntaxException

internal object TeamSocialServicesRetryDelay : (Pair<Throwable, Int>) -> Throwable {
    override fun invoke(errorWithAttempt: Pair<Throwable, Int>): Throwable {
        val (error, attempt) = errorWithAttempt
        if (error is JsonSyntaxException) {
            Loggers.multiLogger.d("GetSocialServicesUseCase => error: no need retry, json badly formatted!")
            throw error
        }

        return if (attempt == 3) {
            throw error
        } else {
            Thread.sleep((1000).toLong())
            error
        }
    }

}
