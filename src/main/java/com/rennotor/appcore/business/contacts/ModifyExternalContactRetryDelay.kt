/*
 * Decides, for each failed modify-external-contact attempt paired with its number, whether the
 * request is tried again; throwing ends retrying with that error.
 */
package com.rennotor.appcore.business.contacts

import app.logging.Loggers
import com.google.gson.JsonSyntaxException

internal object ModifyExternalContactRetryDelay : (Pair<Throwable, Int>) -> Throwable {
    override fun invoke(errorWithAttempt: Pair<Throwable, Int>): Throwable {
        val (error, attempt) = errorWithAttempt

        if (error is JsonSyntaxException) {
            Loggers.multiLogger.d("ModifyExternalContactUseCase => error: no need retry, json badly formatted!")
            throw error
        }

        return if (attempt == 3) {
            throw errorWithAttempt.first
        } else {
            // Attempts 1 and 2 block the calling thread for one second, then return the error,
            // which the retry flow emits onward.
            Thread.sleep((1000).toLong())
            errorWithAttempt.first
        }
    }
}
