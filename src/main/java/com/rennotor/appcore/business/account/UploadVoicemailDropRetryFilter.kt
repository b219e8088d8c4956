/*
 * Malformed JSON or a third attempt is rethrown, which ends retrying with that error. Any other
 * failure is held for one second and then returned, so the upload is subscribed again.
 */
package com.rennotor.appcore.business.account

import app.logging.Loggers
import com.google.gson.JsonSyntaxException
import kotlin.Pair

class UploadVoicemailDropRetryFilter : (Pair<Throwable, Int>) -> Throwable {
    override fun invoke(error: Pair<Throwable, Int>): Throwable {
        if (error.first is JsonSyntaxException) {
            Loggers.multiLogger.warn("UploadVoicemailDropUseCase => error: no need retry, json badly formatted!")
            throw error.first
        }

        if (error.second == 3){
            throw error.first
        }

        Thread.sleep(1000)
        return error.first
    }
}
