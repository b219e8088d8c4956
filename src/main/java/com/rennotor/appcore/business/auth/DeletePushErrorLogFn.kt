/*
 * Counts each delete push register error under error_api_trace, logs it with its attempt, and
 * pairs both; DeletePushErrorsMapper zips errors with attempts 1 to 3 through it.
 */
package com.rennotor.appcore.business.auth

import app.logging.Loggers
import tracing.PerformanceTracer

object DeletePushErrorLogFn : (Throwable, Int) -> Pair<Throwable, Int> {

    override fun invoke(deletePushError: Throwable, attempt: Int): Pair<Throwable, Int> {
        PerformanceTracer.incrementMetric("error_api_trace", "error_delete_push_register_request", 1L)
        Loggers.multiLogger.debug("DeletePushRegisterUseCase => error: $deletePushError, attempt: $attempt")
        return deletePushError to attempt
    }
}
