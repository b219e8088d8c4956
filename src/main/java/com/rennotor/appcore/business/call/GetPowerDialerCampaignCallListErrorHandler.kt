/*
 * Numbers each campaign call list failure 1 to 3 via zipWith, logs and reports it, then rethrows
 * JsonSyntaxException at once, rethrows any error at attempt 3, and otherwise blocks a second and
 * re-emits it.
 */
package com.rennotor.appcore.business.call

import com.google.gson.JsonSyntaxException
import io.reactivex.Flowable
import timber.log.Timber

// Retries a failed request, one second apart, until the third attempt fails; malformed JSON is not retried.
internal object GetPowerDialerCampaignCallListErrorHandler : (Flowable<Throwable>) -> Any {
    override fun invoke(errors: Flowable<Throwable>) = errors
        .zipWith(Flowable.range(1, 3)) { error: Throwable, attempt: Int ->
            trackError("error_api_trace", "error_get_power_dialer_campaign_call_list_request", 1L)
            Timber.w("GetPowerDialerCampaignCallListUseCase => error: $error, attempt: $attempt")
            Pair(error, attempt)
        }
        .map {
            val (error, attempt) = it
            when (error) {
                is JsonSyntaxException -> {
                    Timber.e("GetPowerDialerCampaignCallListUseCase => error: no need retry, json badly formatted!")
                    // There is no sleep here, so a parse failure ends the attempts the first time
                    // it occurs.
                    throw it.first
                }
                else -> when (attempt) {
                    3 -> throw it.first
                    else -> {
                        // Thread.sleep blocks whichever thread delivers the error; the re-emitted
                        // item then asks for the next attempt.
                        Thread.sleep(1000L)
                        it.first
                    }
                }
            }
        }
}
