/*
 * Counts and logs each failed attempt of the get-last-version request.
 */
package com.rennotor.appcore.business.account

import app.logging.Loggers

import tracing.PerformanceTracer

/**
 * Returns the pair that getLastVersionRetryCheck reads; zipWith in getLastVersionRetryWrapper
 * supplies attempts 1 to 3.
 */
internal val getLastVersionErrorLogger = { error: Throwable, attempt: Int ->
        PerformanceTracer.incrementMetric(
            "error_api_trace",
            "error_get_last_version_request",
            1L
        )
        Loggers.multiLogger.warn("GetLastVersionUseCase => error: $error, attempt: $attempt")
        error to attempt
    }
