/*
 * Decides for one failed handover request whether to throw or to wait and return the error. Unlike
 * the campaigns and next-call versions, NoSuchElementException gets no special case here.
 */
package com.rennotor.appcore.business.call

import android.support.v4.media.c_2
import com.google.gson.JsonSyntaxException
import app.logging.Loggers

object HandoverRetryDelay : Function1<Pair<Throwable, Int?>, Throwable> {

    override fun invoke(it: Pair<Throwable, Int?>): Throwable {

        if (it.first is JsonSyntaxException) {

            // logs and fails without retrying
            throw c_2.d(Loggers.multiLogger, "HandoverUseCase => error: no need retry, json badly formatted!", arrayOf<Any>(), it, "<get-first>(...)") as Throwable

        } else {

            // Attempts 1 and 2 block the calling thread for 1000 ms and return the error; attempt
            // 3 rethrows it.
            if (it.second == 3) {

                throw it.first

            } else {

                Thread.sleep(1000) // wait 1 second

                return it.first
            }
        }
    }
}
