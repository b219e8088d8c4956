/*
 * Counts and logs each failed attempt of the get-stats-calls request.
 */
package com.rennotor.appcore.business.account

import app.logging.Loggers

import tracing.PerformanceTracer

/**
 * Returns the pair that getStatsCallsRetryCheck reads; zipWith in getStatsCallsRetryWrapper
 * supplies attempts 1 to 3.
 */
internal val getStatsCallsErrorLogger = { error: Throwable, attempt: Int ->
        PerformanceTracer.incrementMetric(
            "error_api_trace",
            "error_get_stats_calls_request",
            1L
        )
        Loggers.multiLogger.warn("GetStatsCallsUseCase => error: $error, attempt: $attempt")
        error to attempt
    }
