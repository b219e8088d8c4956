/*
 * Records one error trace for this messages request with value 1 and logs the error with its
 * attempt number. Both go back unchanged as a pair for GetChannelPreviousMessagesRetryDecider.
 */
package com.rennotor.appcore.business.conversations

import com.rennotor.appcore.analytics.ErrorTraces

internal object GetChannelPreviousMessagesRetryLog : (Throwable, Int) -> Pair<Throwable, Int?> {
    override fun invoke(error: Throwable, attempt: Int): Pair<Throwable, Int?> {
        ErrorTraces.record(
            "error_api_trace",
            "error_get_channel_conversation_next_messages_request",
            1L
        )
        app.logging.Loggers.multiLogger.logRetry(
            "GetChannelConversationNextMessagesUseCase => error: $error, attempt: $attempt"
        )
        return Pair(error, attempt)
    }
}
