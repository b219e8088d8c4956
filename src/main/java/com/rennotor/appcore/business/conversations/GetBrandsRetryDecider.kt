/*
 * Decides, for one error and its attempt number, whether the brands request runs again.
 * NoSuchElementException, HttpException and JsonSyntaxException throw at once and stop retrying.
 * Any other error waits one second and is retried, until attempt 3 throws it.
 */
package com.rennotor.appcore.business.conversations

import com.google.gson.JsonSyntaxException
import java.util.NoSuchElementException
import retrofit2.HttpException

// Throwing stops the retries; returning the error lets the request be retried
internal object GetBrandsRetryDecider : (Pair<Throwable, Int?>) -> Throwable {
    @SuppressWarnings("MagicNumber")
    override fun invoke(errorAndAttempt: Pair<Throwable, Int?>): Throwable {
        val (error: Throwable, attempt: Int?) = errorAndAttempt
        if (error is NoSuchElementException) {
            throw errorAndAttempt.first
        } else if (error is HttpException) {
            throw errorAndAttempt.first
        } else if (error is JsonSyntaxException) {
            app.logging.Loggers.multiLogger.logNoRetry(
                "GetBrandsUseCase => error: no need retry, json badly formatted!"
            )
            throw errorAndAttempt.first
        } else {
            // Attempts come from range(1, 3) in GetBrandsRetryErrors, so attempts 1 and 2 retry
            // and attempt 3 gives up; a null attempt falls to else and retries.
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
