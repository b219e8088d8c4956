/*
 * Records one brands-request error trace with value 1 and logs the error with its attempt number.
 * Both are then passed on unchanged as a pair for the retry decider.
 */
package com.rennotor.appcore.business.conversations

import com.rennotor.appcore.analytics.ErrorTraces

internal object GetBrandsRetryLog : (Throwable, Int) -> Pair<Throwable, Int?> {
    override fun invoke(error: Throwable, attempt: Int): Pair<Throwable, Int?> {
        ErrorTraces.record(
            "error_api_trace",
            "error_get_brands_request",
            1L
        )
        app.logging.Loggers.multiLogger.logRetry(
            "GetBrandsUseCase => error: $error, attempt: $attempt"
        )
        return Pair(error, attempt)
    }
}
