/*
 * Decides per error and attempt number whether to throw now or pause and return the error; HTTP
 * and JSON syntax errors throw at once.
 */
package com.rennotor.appcore.business.conversations

import com.google.gson.JsonSyntaxException
import retrofit2.HttpException

object GetChannelInternalNumbersUseCaseErrorRetry : (Pair<Throwable, Int>) -> Throwable {

    override fun invoke(t: Pair<Throwable, Int>): Throwable {
        when {
            t.first is HttpException -> throw t.first
            t.first is JsonSyntaxException -> throw android.support.v4.media.c_2.d(
                cc.c_2.a,
                "GetChannelInternalNumbersUseCase => error: no need retry, json badly formatted!",
                arrayOf<Any>(),
                t,
                "<get-first>(...)"
            ) as Throwable
            // Example: a generic error on attempts 1 and 2 sleeps and returns; on 3 it is
            // rethrown.
            t.second == 3 -> throw t.first
            else -> {
                Thread.sleep(1_000)
                return t.first
            }
        }
    }

}
