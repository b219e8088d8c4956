/*
 * Records each failed modify-external-contact attempt in a metric and a warning log, then returns
 * error and attempt unchanged as the pair that ModifyExternalContactRetryFlow hands to
 * ModifyExternalContactRetryDelay.
 */
package com.rennotor.appcore.business.contacts

import app.logging.Loggers
import tracing.PerformanceTracer

internal object ModifyExternalContactRetryLogger : (Throwable, Int) -> Pair<Throwable, Int> {
    override fun invoke(error: Throwable, attempt: Int): Pair<Throwable, Int> {
        PerformanceTracer.incrementMetric("error_api_trace", "error_modify_external_contact_request", 1L)
        Loggers.multiLogger.w("ModifyExternalContactUseCase => error: $error, attempt: $attempt")
        return Pair(error, attempt)
    }
}
