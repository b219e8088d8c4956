/*
 * Pairs each script-by-IVR failure with an attempt number 1 to 3, logs and reports it, then
 * rethrows it at once for a missing element or bad JSON, or else sleeps a second and re-emits it
 * until attempt 3.
 */
package com.rennotor.appcore.business.call

import com.google.gson.JsonSyntaxException
import io.reactivex.Flowable
import timber.log.Timber
import java.util.NoSuchElementException

// Retries a failed request, one second apart, until the third attempt fails; missing scripts and malformed JSON are not retried.
internal object GetCallScriptByIvrErrorHandler : (Flowable<Throwable>) -> Any {
    override fun invoke(errors: Flowable<Throwable>) = errors
        .zipWith(Flowable.range(1, 3)) { error: Throwable, attempt: Int ->
            trackError("error_api_trace", "error_get_call_script_by_ivr_request", 1L)
            Timber.w("GetCallScriptByIvrUseCase => error: $error, attempt: $attempt")
            Pair(error, attempt)
        }
        .map {
            // NoSuchElementException is rethrown without a log line; GetCallScriptByIvrFallback
            // turns that exception into a substitute response.
            when (it.first) {
                is NoSuchElementException -> throw it.first
                is JsonSyntaxException -> {
                    Timber.e("GetCallScriptByIvrUseCase => error: no need retry, json badly formatted!")
                    throw it.first
                }
                else -> when (it.second) {
                    3 -> throw it.first
                    else -> {
                        Thread.sleep(1000L)
                        // Under RxJava's retryWhen rules, an emitted item asks for a
                        // resubscription, while a thrown error ends retrying.
                        it.first
                    }
                }
            }
        }
}
