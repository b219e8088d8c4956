/*
 * Sends one failed attempt's error and attempt number, with labels for the
 * mark-channel-conversation-as-read request, to c_2.B, then returns what c_2.w gives for a message
 * naming the use case.
 */
package com.rennotor.appcore.business.conversations

import android.support.v4.media.c_2
import app.logging.Loggers

internal object MarkChannelConversationAsReadErrorLogger : (Throwable, Int) -> Any? {
    override operator fun invoke(error: Throwable, attempt: Int): Any? {
        val className = "MarkChannelConversationAsReadUseCase"

        c_2.B(error, "error", attempt, "attempt", "error_api_trace", "error_mark_channel_conversation_as_read_request", 1L)
        return c_2.w(
            Loggers.multiLogger,
            "$className => error: $error, attempt: $attempt",
            arrayOf<Any>(),
            error,
            attempt
        )
    }
}
