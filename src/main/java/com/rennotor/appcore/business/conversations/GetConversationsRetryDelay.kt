/*
 * Decides, from an error and its attempt number, whether retrying ends or continues.
 * Missing-element errors, HTTP 408 and JSON syntax errors end it on any attempt. Other HTTP codes
 * fall through to the attempt check that applies to every remaining error.
 */
package com.rennotor.appcore.business.conversations

import android.support.v4.media.c_2
import com.google.gson.JsonSyntaxException
import java.util.NoSuchElementException
import app.logging.Loggers
import retrofit2.HttpException

// Missing elements and timeouts are rethrown at once; otherwise gives up on the third attempt.
internal object GetConversationsRetryDelay : Function1<Pair<Throwable?, Int?>, Throwable?> {

    override fun invoke(error: Pair<Throwable?, Int?>): Throwable? {
        when (error.first) {
            is NoSuchElementException -> {
                throw error.first!!
            }
            is HttpException -> {
                // An HTTP 500, for example, is not thrown here and is retried like any other
                // error.
                if ((error.first as HttpException).code() == 408) {
                    throw error.first!!
                }
            }
            is JsonSyntaxException -> {
                throw c_2.d(Loggers.multiLogger,
                    "GetConversationsUseCase => error: no need retry, json badly formatted!",
                    emptyArray<Any>(), error, "<get-first>(...)") as Throwable
            }
        }

        with(error.second) {
            // A null attempt number is not equal to 3, so it also waits and is returned.
            if (this == 3) {
                throw error.first!!
            }
        }

        Thread.sleep(1000L)
        return error.first
    }
}
