/*
 * Numbers each failure 1 to 3 by zipping with a range, logs it and reports it via trackError, then
 * decides per error: malformed JSON ends at once, while other errors wait and are re-emitted until
 * attempt 3.
 */
package com.rennotor.appcore.business.call

import com.google.gson.JsonSyntaxException
import io.reactivex.Flowable
import timber.log.Timber

// Retries a failed request, one second apart, until the third attempt fails; malformed JSON is not retried.
internal object GetCallInfoErrorHandler : (Flowable<Throwable>) -> Any {
    override fun invoke(errors: Flowable<Throwable>) = errors
        .zipWith(Flowable.range(1, 3)) { error: Throwable, attempt: Int ->
            trackError("error_api_trace", "error_get_call_info_request", 1L)
            Timber.w("GetCallInfoUseCase => error: $error, attempt: $attempt")
            Pair(error, attempt)
        }
        .map {
            val (error, attempt) = it
            when (error) {
                is JsonSyntaxException -> {
                    Timber.e("GetCallInfoUseCase => error: no need retry, json badly formatted!")
                    // Rethrown on any attempt number and without the one-second wait.
                    throw it.first
                }
                else -> when (attempt) {
                    // Example: failures at attempts 1 and 2 each wait a second and are re-emitted;
                    // the third is rethrown here.
                    3 -> throw it.first
                    else -> {
                        Thread.sleep(1000L)
                        it.first
                    }
                }
            }
        }
}
