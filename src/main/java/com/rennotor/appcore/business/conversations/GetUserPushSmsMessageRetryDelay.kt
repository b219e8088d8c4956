/*
 * Decides, from an error paired with its attempt number, whether retrying stops or continues. HTTP
 * and JSON syntax errors stop it on any attempt. Other errors block the calling thread for one
 * second and are returned.
 */
package com.rennotor.appcore.business.conversations

import android.support.v4.media.c_2
import com.google.gson.JsonSyntaxException
import app.logging.Loggers
import retrofit2.HttpException

// HTTP errors are rethrown at once; otherwise gives up on the third attempt.
internal object GetUserPushSmsMessageRetryDelay : Function1<Pair<Throwable?, Int?>, Throwable?> {

    override fun invoke(error: Pair<Throwable?, Int?>): Throwable? {
        when (error.first) {
            is HttpException -> {
                // Every HTTP status ends retrying here, whatever the attempt number.
                throw error.first!!
            }
            is JsonSyntaxException -> {
                throw c_2.d(Loggers.multiLogger,
                    "GetUserPushSmsMessageUseCase => error: no need retry, json badly formatted!",
                    emptyArray<Any>(), error, "<get-first>(...)") as Throwable
            }
        }

        with(error.second) {
            // A null attempt number is not equal to 3, so that error waits and is returned.
            if (this == 3) {
                throw error.first!!
            }
        }

        Thread.sleep(1000L)
        return error.first
    }
}
