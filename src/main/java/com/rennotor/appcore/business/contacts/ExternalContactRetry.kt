/*
 * Holds the shared retry rule and the singleton handlers that the external-contact use cases pass
 * to retryWhen. Each handler only supplies its use-case name and metric to externalContactRetry.
 * Zipping the error stream with range(1, 3) numbers the attempts. Returning an error from map
 * makes retryWhen resubscribe, and throwing turns the signal into an error that retryWhen passes
 * downstream as the final failure.
 */
package com.rennotor.appcore.business.contacts

import app.logging.Loggers
import com.google.gson.JsonSyntaxException
import io.reactivex.Flowable
import tracing.PerformanceTracer

/**
 * The retry rule of the external-contact requests: each error is counted under [metric] and
 * logged with its attempt number; an empty result or malformed JSON ends the retries at once,
 * otherwise the third attempt does, with one second between attempts.
 */
internal fun externalContactRetry(errors: Flowable<Throwable>, useCase: String, metric: String): Flowable<Throwable> =
    errors.zipWith(Flowable.range(1, 3)) { error: Throwable, attempt: Int ->
        PerformanceTracer.incrementMetric("error_api_trace", metric, 1L)
        // Counting and logging come before the decision, so even errors that end the retries are
        // recorded.
        Loggers.multiLogger.w("$useCase => error: $error, attempt: $attempt")
        Pair(error, attempt)
    }.map { (error, attempt) ->
        if (error is NoSuchElementException) throw error
        if (error is JsonSyntaxException) {
            Loggers.multiLogger.d("$useCase => error: no need retry, json badly formatted!")
            throw error
        }
        // Example: errors on attempts 1 and 2 each wait a second and resubscribe; the third is
        // thrown, so the request runs at most three times.
        if (attempt == 3) throw error
        // Thread.sleep blocks whichever thread delivered the error for the whole second.
        Thread.sleep(1000)
        error
    }

internal object AddExternalContactRetryFlow : (Flowable<Throwable>) -> Flowable<Throwable> {
    override fun invoke(errors: Flowable<Throwable>) =
        externalContactRetry(errors, "AddExternalContactUseCase", "error_add_external_contact_request")
}

/** The add request answers the ids of the contacts created; the one sent is the first. */
internal object AddExternalContactIdMapper : (List<Long>) -> Long {
    /**
     * first() throws NoSuchElementException when the list is empty.
     */
    override fun invoke(ids: List<Long>): Long = ids.first()
}

internal object DeleteExternalContactRetryFlow : (Flowable<Throwable>) -> Flowable<Throwable> {
    override fun invoke(errors: Flowable<Throwable>) =
        externalContactRetry(errors, "DeleteExternalContactUseCase", "error_delete_external_contact_request")
}

internal object GetExternalContactByIdRetryFlow : (Flowable<Throwable>) -> Flowable<Throwable> {
    override fun invoke(errors: Flowable<Throwable>) =
        externalContactRetry(errors, "GetExternalContactByIdUseCase", "error_get_external_contact_by_id_request")
}

internal object GetExternalContactsFromNumbersRetryFlow : (Flowable<Throwable>) -> Flowable<Throwable> {
    override fun invoke(errors: Flowable<Throwable>) =
        externalContactRetry(errors, "GetExternalContactsFromNumberUseCase", "error_get_external_contacts_from_numbers_request")
}
