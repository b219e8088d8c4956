/*
 * Zip function of TeamSocialServicesRetryFlow: bumps the social-services error metric, logs a
 * warning with the attempt number, and returns error and attempt as a pair for
 * TeamSocialServicesRetryDelay.
 */
package com.rennotor.appcore.business.contacts

import app.logging.Loggers
import tracing.PerformanceTracer

internal object TeamSocialServicesRetryLogger : (Throwable, Int) -> Pair<Throwable, Int> {
    override fun invoke(error: Throwable, attempt: Int): Pair<Throwable, Int> {
        PerformanceTracer.incrementMetric("error_api_trace", "error_get_social_services_request", 1L)
        Loggers.multiLogger.w("GetSocialServicesUseCase => error: $error, attempt: $attempt")
        return Pair(error, attempt)
    }
}
