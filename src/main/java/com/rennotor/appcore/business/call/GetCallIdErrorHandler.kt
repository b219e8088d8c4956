/*
 * Numbers each incoming error 1 to 3, logs it and reports it through trackError, then for attempts
 * 1 and 2 blocks the delivering thread one second and re-emits the error, while attempt 3 rethrows
 * it.
 */
package com.rennotor.appcore.business.call

import io.reactivex.Flowable
import timber.log.Timber

// Retries a failed request, one second apart, until the third attempt fails.
internal object GetCallIdErrorHandler : (Flowable<Throwable>) -> Any {
    override fun invoke(errors: Flowable<Throwable>) = errors
        .zipWith(Flowable.range(1, 3)) { error: Throwable, attempt: Int ->
            trackError("error_api_trace", "error_get_call_id_request", 1L)
            Timber.w("GetCallIdUseCase => error: $error, attempt: $attempt")
            Pair(error, attempt)
        }
        .map {
            val (error, attempt) = it
            if (attempt == 3) throw error
            Thread.sleep(1000L)
            error
        }
}
