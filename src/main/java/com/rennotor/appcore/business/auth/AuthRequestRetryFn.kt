package com.rennotor.appcore.business.auth

import com.google.gson.JsonSyntaxException
import kotlin.Pair
import app.logging.Loggers

/**
 * Rethrows malformed JSON errors and the error of the third attempt; otherwise waits one second
 * before the next attempt.
 */
object AuthRequestRetryFn : (Pair<Throwable, Int>) -> Throwable {

    /**
     * Returning the error signals another attempt; throwing ends the retries with that error.
     */
    override fun invoke(error: Pair<Throwable, Int>): Throwable {
        // Malformed JSON will not change on a retry, so it fails at once.
        if (error.first is JsonSyntaxException) {
            Loggers.multiLogger.debug("AuthRequestUseCase => error: no need retry, json badly formatted!")
            throw error.first
        } else {
            // Attempt 3 is the last: errors at attempts 1 and 2 retry, the third is rethrown.
            if (error.second == 3) {
                throw error.first
            }
            // Blocks the current thread for one second between attempts.
            Thread.sleep(1000)
            return error.first
        }
    }
}
