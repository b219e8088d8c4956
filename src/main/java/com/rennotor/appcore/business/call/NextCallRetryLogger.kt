/*
 * Hands a failed next-call request's error and attempt number to c_2.B with fixed trace keys, then
 * returns what c_2.w yields for the log message. A null attempt prints as null.
 */
package com.rennotor.appcore.business.call

import android.support.v4.media.c_2
import app.logging.Loggers

object NextCallRetryLogger : Function2<Throwable, Int?, Any> {

    override fun invoke(it: Throwable, attempt: Int?): Any {

        // tracks the failed request attempt
        c_2.B(it, "error", attempt, "attempt", "error_api_trace", "error_get_power_dialer_campaign_next_call_request", 1L)

        return c_2.w(Loggers.multiLogger, "GetPowerDialerCampaignNextCallUseCase => error: $it, attempt: $attempt", arrayOf<Any>(), it, attempt)

    }
}
