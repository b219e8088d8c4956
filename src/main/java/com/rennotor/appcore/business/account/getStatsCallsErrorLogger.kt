package com.rennotor.appcore.business.account

import app.logging.Loggers

/**
 * Returns the error paired with its attempt number, so the retry check receives both after
 * logging.
 */
internal val getStatsCallsErrorLogger = { error: Throwable, attempt: Int ->
        Loggers multi {
            it.errorTrace(
                "error_api_trace",
                "error_get_stats_calls_request",
                1L
            )
            // Logs every failed attempt, including the final one that is rethrown.
            it.warn("GetStatsCallsUseCase => error: $error, attempt: $attempt")
        }
        error to attempt
    }
