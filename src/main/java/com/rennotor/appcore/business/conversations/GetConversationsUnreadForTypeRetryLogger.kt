/*
 * For each failed attempt, makes two calls with the error and its attempt number: one tagged with
 * a request trace key, and one through Loggers.multiLogger, whose value it returns.
 */
package com.rennotor.appcore.business.conversations

import android.support.v4.media.c_2
import app.logging.Loggers

internal object GetConversationsUnreadForTypeRetryLogger : Function2<Throwable, Int, Any> {

    override fun invoke(error: Throwable, attempt: Int): Any {
        c_2.B(error, "error", attempt, "attempt", "error_api_trace",
            "error_get_conversations_unread_for_type_request", 1L)
        return c_2.w(Loggers.multiLogger,
            c_2.n("GetUnreadMessageCountUseCase => error: ", error, ", attempt: ", attempt),
            emptyArray<Any>(), error, attempt)
    }
}
