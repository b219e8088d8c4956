/*
 * Called once per failed upload attempt, including the last. It bumps this request's failure
 * metric on the error trace, logs the attempt and returns the same pair.
 */
package com.rennotor.appcore.business.account

import app.logging.Breadcrumbs
import app.logging.Loggers

class UploadVoicemailDropRetryLogger : (Throwable, Int) -> Pair<Throwable, Int> {
    override fun invoke(error: Throwable, attempt: Int): Pair<Throwable, Int> {
        Breadcrumbs.incrementTraceMetric("error_api_trace", "error_upload_voicemail_drop_request", 1L)
        Loggers.multiLogger.warn("UploadVoicemailDropUseCase => error: $error, attempt: $attempt")
        return Pair(error, attempt)
    }
}
