/*
 * Decides after each failed attempt whether retrying stops: malformed JSON, HTTP 400 or the third
 * attempt is rethrown, and any other error waits one second and is returned to retry.
 */
package com.rennotor.appcore.business.account

import app.logging.Loggers
import com.google.gson.JsonSyntaxException
import kotlin.Pair
import retrofit2.HttpException

class RemoveTeamUserGroupRetryFilter : (Pair<Throwable, Int>) -> Throwable {
    override fun invoke(error: Pair<Throwable, Int>): Throwable {
        if (error.first is JsonSyntaxException) {
            Loggers.multiLogger.warn("RemoveTeamUserGroupUseCase => error: no need retry, json badly formatted!")
            throw error.first
        }

        // Throwing here ends the retry stream with this error, so a 400 is never sent again.
        if (error.first is HttpException && (error.first as HttpException).code() == 400){
            throw error.first
        }

        if (error.second == 3){
            throw error.first
        }

        Thread.sleep(1000)
        return error.first
    }
}
