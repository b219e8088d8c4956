/*
 * Zip function of TeamStandardsRetryFlow: bumps the team-standards error metric, logs a warning
 * with the attempt number, and returns both as a pair for TeamStandardsRetryDelay.
 */
package com.rennotor.appcore.business.contacts

import app.logging.Loggers
import tracing.PerformanceTracer

internal object TeamStandardsRetryLogger : (Throwable, Int) -> Pair<Throwable, Int> {
    override fun invoke(error: Throwable, attempt: Int): Pair<Throwable, Int> {
        PerformanceTracer.incrementMetric("error_api_trace", "error_get_team_standards_request", 1L)
        Loggers.multiLogger.w("GetStandardsUseCase => error: $error, attempt: $attempt")
        return Pair(error, attempt)
    }
}
