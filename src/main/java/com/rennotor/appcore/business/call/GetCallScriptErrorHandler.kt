/*
 * Follows the same path as the IVR variant for plain script requests: each failure is numbered 1
 * to 3 and reported, NoSuchElementException and JsonSyntaxException are rethrown at once, and
 * other errors wait a second and are re-emitted.
 */
package com.rennotor.appcore.business.call

import com.google.gson.JsonSyntaxException
import io.reactivex.Flowable
import timber.log.Timber
import java.util.NoSuchElementException

// Retries a failed request, one second apart, until the third attempt fails; missing scripts and malformed JSON are not retried.
internal object GetCallScriptErrorHandler : (Flowable<Throwable>) -> Any {
    override fun invoke(errors: Flowable<Throwable>) = errors
        .zipWith(Flowable.range(1, 3)) { error: Throwable, attempt: Int ->
            trackError("error_api_trace", "error_get_call_script_request", 1L)
            Timber.w("GetCallScriptUseCase => error: $error, attempt: $attempt")
            Pair(error, attempt)
        }
        .map {
            // GetCallScriptFallback maps this exception to a substitute response, so it is
            // rethrown without a log line or wait.
            when (it.first) {
                is NoSuchElementException -> throw it.first
                is JsonSyntaxException -> {
                    Timber.e("GetCallScriptUseCase => error: no need retry, json badly formatted!")
                    throw it.first
                }
                else -> when (it.second) {
                    // Example: a timeout on attempt 1 sleeps and is re-emitted; the third failure
                    // lands here and is thrown.
                    3 -> throw it.first
                    else -> {
                        Thread.sleep(1000L)
                        it.first
                    }
                }
            }
        }
}
