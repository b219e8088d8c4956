/*
 * Sends one failed attempt's error and attempt number, with this request's fixed labels, to c_2.B,
 * then returns whatever c_2.w gives for the message.
 */
package com.rennotor.appcore.business.conversations

import android.support.v4.media.c_2
import app.logging.Loggers

internal object GetUserPushSmsErrorLogger : (Throwable, Int) -> Any? {
    override operator fun invoke(error: Throwable, attempt: Int): Any? {
        // Used only in the message text.
        val className = "GetUserPushSmsUseCase"

        c_2.B(error, "error", attempt, "attempt", "error_api_trace", "error_get_user_push_sms_request", 1L)
        return c_2.w(
            Loggers.multiLogger,
            "$className => error: $error, attempt: $attempt",
            arrayOf<Any>(),
            error,
            attempt
        )
    }
}
