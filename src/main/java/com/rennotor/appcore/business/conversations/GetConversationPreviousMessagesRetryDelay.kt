/*
 * Turns one failed attempt, given as an error paired with its attempt number, into a thrown error
 * that ends retrying or the same error returned after blocking the calling thread.
 */
package com.rennotor.appcore.business.conversations

import android.support.v4.media.c_2
import com.google.gson.JsonSyntaxException
import app.logging.Loggers

// Gives up on the third attempt; otherwise waits a second before retrying.
internal object GetConversationPreviousMessagesRetryDelay : Function1<Pair<Throwable?, Int?>, Throwable?> {

    override fun invoke(error: Pair<Throwable?, Int?>): Throwable? {
        when (error.first) {
            is JsonSyntaxException -> {
                throw c_2.d(Loggers.multiLogger,
                    "GetConversationNextMessagesUseCase => error: no need retry, json badly formatted!",
                    emptyArray<Any>(), error, "<get-first>(...)") as Throwable
            }
            else -> {
                with(error.second) {
                    // A null attempt number skips this check, so that error is always paused and
                    // returned.
                    if (this != null && this == 3) {
                        throw error.first!!
                    }
                }

                Thread.sleep(1000L)
                return error.first
            }
        }
    }
}
