/*
 * Decides for each failed attempt whether the user request retries. Malformed JSON throws at once,
 * attempt 3 rethrows the error, and other errors wait one second.
 */
package com.rennotor.appcore.business.me

import android.support.v4.media.c_2
import com.google.gson.JsonSyntaxException
import app.logging.Loggers

internal val getMeRetryDecider = { errorAndAttempt: Pair<Throwable, Int?> ->
    when {
        (errorAndAttempt.first is JsonSyntaxException) -> {
            throw c_2.d(
                Loggers.multiLogger,
                "GetMeUseCase => error: no need retry, json badly formatted!",
                arrayOf<Any>(),
                errorAndAttempt,
                "<get-first>(...)"
            ) as Throwable
        }
        (errorAndAttempt.second == 3) -> {  // third attempt failed: stop retrying
            throw errorAndAttempt.first
        }
        else -> {
            Thread.sleep(1000L)
            // For example, a non-JSON error on attempt 2 sleeps 1000 ms and is returned. On
            // attempt 3 the branch above throws it instead.
            errorAndAttempt.first
        }
    }
}
