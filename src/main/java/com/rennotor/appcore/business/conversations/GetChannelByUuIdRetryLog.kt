/*
 * Records one by-UUID request error trace with value 1 and logs the error with its attempt number.
 * Both are returned unchanged as the pair that GetChannelByUuIdRetryDecider reads.
 */
package com.rennotor.appcore.business.conversations

import com.rennotor.appcore.analytics.ErrorTraces

internal object GetChannelByUuIdRetryLog : (Throwable, Int) -> Pair<Throwable, Int?> {
    override fun invoke(error: Throwable, attempt: Int): Pair<Throwable, Int?> {
        ErrorTraces.record(
            "error_api_trace",
            "error_get_channel_conversation_by_uuid_request",
            1L
        )
        app.logging.Loggers.multiLogger.logRetry(
            "GetChannelConversationByUuIdUseCase => error: $error, attempt: $attempt"
        )
        return Pair(error, attempt)
    }
}
