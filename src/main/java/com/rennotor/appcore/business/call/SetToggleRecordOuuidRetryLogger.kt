/*
 * Passes a failed SetToggleRecordOuuid request's error and attempt number to c_2.B under fixed
 * trace keys, then returns c_2.w's result for the log line.
 */
package com.rennotor.appcore.business.call

import android.support.v4.media.c_2
import app.logging.Loggers

object SetToggleRecordOuuidRetryLogger : Function2<Throwable, Int?, Any> {

    override fun invoke(it: Throwable, attempt: Int?): Any {

        // tracks the failed request attempt
        c_2.B(it, "error", attempt, "attempt", "error_api_trace", "error_toggle_record_ouuid_request", 1L)

        return c_2.w(Loggers.multiLogger, "SetToggleRecordOuuidUseCase => error: $it, attempt: $attempt", arrayOf<Any>(), it, attempt)

    }
}
