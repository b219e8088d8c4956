/*
 * Decides for each failed attempt whether the price-for-number request retries. Malformed JSON
 * ends it at once, attempt 3 rethrows, and any other error waits and is handed back.
 */
package com.rennotor.appcore.business.dialer

import android.support.v4.media.c_2
import com.google.gson.JsonSyntaxException
import app.logging.Loggers

internal val getPriceForNumberRetryDecider = { errorAndAttempt: Pair<Throwable, Int?> ->
    when {
        (errorAndAttempt.first is JsonSyntaxException) -> {
            throw c_2.d(
                Loggers.multiLogger,
                "GetPriceForNumberUseCase => error: no need retry, json badly formatted!",
                arrayOf<Any>(),
                errorAndAttempt,
                "<get-first>(...)"
            ) as Throwable
        }
        (errorAndAttempt.second == 3) -> {  // third attempt failed: stop retrying
            throw errorAndAttempt.first
        }
        else -> {
            // Blocks the calling thread for one second. A null attempt never equals 3, so it also
            // ends up here.
            Thread.sleep(1000L)
            errorAndAttempt.first
        }
    }
}
