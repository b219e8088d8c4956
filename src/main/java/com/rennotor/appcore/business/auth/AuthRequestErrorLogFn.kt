/*
 * Counts each auth request error under error_api_trace, logs it with its attempt number, and pairs
 * both for AuthRequestRetryFn; AuthRequestErrorsMapper uses it as the zipper.
 */
package com.rennotor.appcore.business.auth

import app.logging.Loggers
import tracing.PerformanceTracer

object AuthRequestErrorLogFn : (Throwable, Int) -> Pair<Throwable, Int> {

    override fun invoke(authError: Throwable, attempt: Int): Pair<Throwable, Int> {
        PerformanceTracer.incrementMetric("error_api_trace", "error_auth_request", 1L)
        Loggers.multiLogger.debug("AuthRequestUseCase => error: $authError, attempt: $attempt")
        return authError to attempt
    }
}
