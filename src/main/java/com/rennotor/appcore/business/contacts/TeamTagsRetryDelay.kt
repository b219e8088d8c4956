/*
 * Judges each failed team-tags attempt, paired with its number: throwing ends the retries with
 * that error, and returning it lets the retry flow emit it.
 */
package com.rennotor.appcore.business.contacts

import app.logging.Loggers
import com.google.gson.JsonSyntaxException
import java.util.NoSuchElementException

internal object TeamTagsRetryDelay : (Pair<Throwable, Int>) -> Throwable {
    override fun invoke(errorWithAttempt: Pair<Throwable, Int>): Throwable {
        val (error, attempt) = errorWithAttempt

        // NoSuchElementException stops retrying at once and skips the one-second wait; malformed
        // JSON does the same below, with a debug log.
        if (error is NoSuchElementException) {
            throw errorWithAttempt.first
        }

        if (error is JsonSyntaxException) {
            Loggers.multiLogger.d("GetTeamTagsUseCase => error: no need retry, json badly formatted!")
            throw error
        }

        return if (attempt == 3) {
            throw errorWithAttempt.first
        } else {
            Thread.sleep(1000)
            errorWithAttempt.first
        }
    }
}
