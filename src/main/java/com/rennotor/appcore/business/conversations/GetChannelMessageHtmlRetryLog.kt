/*
 * Records one message HTML request error trace with value 1 and logs the error and its attempt
 * number. Both go back unchanged as a pair for GetChannelMessageHtmlRetryDecider.
 */
package com.rennotor.appcore.business.conversations

import com.rennotor.appcore.analytics.ErrorTraces

internal object GetChannelMessageHtmlRetryLog : (Throwable, Int) -> Pair<Throwable, Int?> {
    override fun invoke(error: Throwable, attempt: Int): Pair<Throwable, Int?> {
        ErrorTraces.record(
            "error_api_trace",
            "error_get_channel_conversation_message_html_request",
            1L
        )
        app.logging.Loggers.multiLogger.logRetry(
            "GetChannelConversationMessageHtmlUseCase => error: $error, attempt: $attempt"
        )
        return Pair(error, attempt)
    }
}
