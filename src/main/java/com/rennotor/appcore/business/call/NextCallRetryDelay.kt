/*
 * Decides for one failed next-call request whether to throw at once or to sleep one second and
 * return the error.
 */
package com.rennotor.appcore.business.call

import android.support.v4.media.c_2
import com.google.gson.JsonSyntaxException
import app.logging.Loggers

object NextCallRetryDelay : Function1<Pair<Throwable, Int?>, Throwable> {

    override fun invoke(it: Pair<Throwable, Int?>): Throwable {

        // A missing element is rethrown without waiting, so an empty result is never tried again.
        if (it.first is NoSuchElementException) {

            throw it.first

        } else if (it.first is JsonSyntaxException) {

            // logs and fails without retrying
            throw c_2.d(Loggers.multiLogger, "GetPowerDialerCampaignNextCallUseCase => error: no need retry, json badly formatted!", arrayOf<Any>(), it, "<get-first>(...)") as Throwable

        } else {

            // Attempt 3 rethrows the error; attempts 1 and 2, or a null count, sleep first and
            // then return it.
            if (it.second == 3) {

                throw it.first

            } else {

                Thread.sleep(1000) // wait 1 second

                return it.first
            }
        }
    }
}
