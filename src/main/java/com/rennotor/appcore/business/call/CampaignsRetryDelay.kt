/*
 * Decides for one failed campaigns request, given its error and attempt number, whether to throw
 * now or to sleep one second and return the error.
 */
package com.rennotor.appcore.business.call

import android.support.v4.media.c_2
import com.google.gson.JsonSyntaxException
import app.logging.Loggers

object CampaignsRetryDelay : Function1<Pair<Throwable, Int?>, Throwable> {

    override fun invoke(it: Pair<Throwable, Int?>): Throwable {

        // A missing element is rethrown without waiting, so an empty result is never tried again.
        if (it.first is NoSuchElementException) {

            throw it.first

        } else if (it.first is JsonSyntaxException) {

            // logs and fails without retrying
            throw c_2.d(Loggers.multiLogger, "GetPowerDialerCampaignsUseCase => error: no need retry, json badly formatted!", arrayOf<Any>(), it, "<get-first>(...)") as Throwable

        } else {

            // Attempts 1 and 2 sleep and return the error, while attempt 3 rethrows it. A null
            // count is not 3, so it also sleeps.
            if (it.second == 3) {

                throw it.first

            } else {

                Thread.sleep(1000) // wait 1 second

                return it.first
            }
        }
    }
}
