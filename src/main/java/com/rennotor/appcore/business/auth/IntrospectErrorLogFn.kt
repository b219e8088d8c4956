/*
 * Counts each introspect error under error_api_trace, logs it with its attempt, and pairs both;
 * IntrospectErrorsMapper zips errors with attempts 1 to 3 through it.
 */
package com.rennotor.appcore.business.auth

import app.logging.Loggers
import tracing.PerformanceTracer

object IntrospectErrorLogFn : (Throwable, Int) -> Pair<Throwable, Int> {

    override fun invoke(introspectError: Throwable, attempt: Int): Pair<Throwable, Int> {
        PerformanceTracer.incrementMetric("error_api_trace", "error_introspect", 1L)
        Loggers.multiLogger.debug("IntrospectRequestUseCase => error: $introspectError, attempt: $attempt")
        return introspectError to attempt
    }
}
