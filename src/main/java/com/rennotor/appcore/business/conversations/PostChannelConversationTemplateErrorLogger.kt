/*
 * Sends one failed attempt's error and attempt number, with labels for the
 * post-channel-conversation-template request, to c_2.B, then returns what c_2.w yields for a
 * message naming the use case.
 */
package com.rennotor.appcore.business.conversations

import android.support.v4.media.c_2
import app.logging.Loggers

internal object PostChannelConversationTemplateErrorLogger : (Throwable, Int) -> Any? {
    override operator fun invoke(error: Throwable, attempt: Int): Any? {
        val className = "PostChannelConversationTemplateUseCase"

        c_2.B(error, "error", attempt, "attempt", "error_api_trace", "error_post_channel_conversation_template_request", 1L)
        return c_2.w(
            Loggers.multiLogger,
            "$className => error: $error, attempt: $attempt",
            arrayOf<Any>(),
            error,
            attempt
        )
    }
}
