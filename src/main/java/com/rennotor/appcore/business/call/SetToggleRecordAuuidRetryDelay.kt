/*
 * Chooses, for one failed SetToggleRecordAuuid request and its attempt number, between throwing
 * and returning the error after a one-second pause.
 */
package com.rennotor.appcore.business.call

import android.support.v4.media.c_2
import com.google.gson.JsonSyntaxException
import app.logging.Loggers

object SetToggleRecordAuuidRetryDelay : Function1<Pair<Throwable, Int?>, Throwable> {

    override fun invoke(it: Pair<Throwable, Int?>): Throwable {

        if (it.first is JsonSyntaxException) {

            // logs and fails without retrying
            throw c_2.d(Loggers.multiLogger, "SetToggleRecordAuuidUseCase => error: no need retry, json badly formatted!", arrayOf<Any>(), it, "<get-first>(...)") as Throwable

        } else {

            // Attempt 1 or 2 blocks the calling thread for 1000 ms and then returns; attempt 3
            // rethrows the original error. JsonSyntaxException is the only type that skips the
            // wait.
            if (it.second == 3) {

                throw it.first

            } else {

                Thread.sleep(1000) // wait 1 second

                return it.first
            }
        }
    }
}
