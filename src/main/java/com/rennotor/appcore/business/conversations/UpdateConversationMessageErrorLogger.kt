/*
 * Records one failed conversation-message update attempt: it reports the error and attempt number
 * to ErrorLogs.trackError, then returns whatever ErrorLogs.logAttempt gives back for its log line.
 */
package com.rennotor.appcore.business.conversations

import android.support.v4.media.ErrorLogs
import app.logging.Loggers

/**
 * Error logger
 */
object UpdateConversationMessageErrorLogger : (Throwable, Int) -> Any {
    override fun invoke(error: Throwable, attempt: Int): Any {
        ErrorLogs.trackError(error, "error", attempt, "attempt", "error_api_trace", "error_update_conversation_message_request", 1L)
        return ErrorLogs.logAttempt(Loggers.multiLogger, "UpdateConversationMessageUseCase => error: $error, attempt: $attempt", arrayOf<Any>(), error, attempt)
    }

}
