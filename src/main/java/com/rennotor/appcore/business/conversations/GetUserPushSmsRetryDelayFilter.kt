/*
 * Decides, for each failed attempt given as an error and attempt number, whether to stop or to
 * pause. Three error types, and the third attempt, end in a throw; any other case blocks the
 * thread for one second and returns the error.
 */
package com.rennotor.appcore.business.conversations

import android.support.v4.media.c_2
import com.google.gson.JsonSyntaxException
import app.logging.Loggers
import retrofit2.HttpException
import java.util.NoSuchElementException

// Rethrows errors that a retry cannot fix; otherwise waits a second before the next attempt.
internal object GetUserPushSmsRetryDelayFilter : (Pair<Throwable, Int?>) -> Throwable {
    override operator fun invoke(input: Pair<Throwable, Int?>): Throwable {
        val className = "GetUserPushSmsUseCase"

        with(input) {
            // Branches are checked in order, so a type match wins even on the third attempt.
            when {
                first is NoSuchElementException -> throw first
                first is HttpException -> throw first
                first is JsonSyntaxException -> throw c_2.d(
                    Loggers.multiLogger,
                    "$className => error: no need retry, json badly formatted!",
                    arrayOf<Any>(),
                    input,
                    "<get-first>(...)"
                ) as Throwable
                // A null attempt number never equals 3, so it falls through to the pause.
                second == 3 -> throw first
                else -> {
                    Thread.sleep(1000L)
                    // This is the same Throwable instance that came in, not a wrapped copy.
                    return this.first
                }
            }
        }
    }
}
