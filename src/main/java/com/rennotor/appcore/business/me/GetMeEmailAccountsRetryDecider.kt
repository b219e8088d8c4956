/*
 * Decides for each failed attempt whether the email-accounts request retries. Unlike the other
 * deciders, it also rethrows missing-element and HTTP errors at once.
 */
package com.rennotor.appcore.business.me

import android.support.v4.media.c_2
import com.google.gson.JsonSyntaxException
import java.util.NoSuchElementException
import app.logging.Loggers
import retrofit2.HttpException

internal val getMeEmailAccountsRetryDecider = { errorAndAttempt: Pair<Throwable, Int?> ->
    when {
        (errorAndAttempt.first is NoSuchElementException) -> {
            throw errorAndAttempt.first
        }
        (errorAndAttempt.first is HttpException) -> {
            throw errorAndAttempt.first
        }
        (errorAndAttempt.first is JsonSyntaxException) -> {
            throw c_2.d(
                Loggers.multiLogger,
                "GetMeEmailAccountsUseCase => error: no need retry, json badly formatted!",
                arrayOf<Any>(),
                errorAndAttempt,
                "<get-first>(...)"
            ) as Throwable
        }
        (errorAndAttempt.second == 3) -> { // third attempt failed: stop retrying
            throw errorAndAttempt.first
        }
        else -> {
            // Any other error before attempt 3 sleeps one second on the calling thread and is
            // returned.
            Thread.sleep(1000L)
            errorAndAttempt.first
        }
    }
}
