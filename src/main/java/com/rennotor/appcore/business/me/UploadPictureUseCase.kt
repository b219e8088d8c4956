/*
 * Uploads a JPEG picture given as base64 text, then passes the file name the server returns to
 * UpdateMeUseCase as "photo". The two calls run in sequence inside one Completable. A null
 * parameter yields an error Completable and no request.
 */
package com.rennotor.appcore.business.me

import com.rennotor.appcore.network.RingoverApiService
import com.google.gson.JsonSyntaxException
import io.reactivex.Completable
import io.reactivex.Flowable
import tracing.PerformanceTracer
import timber.log.Timber
import usecase.UseCase

class UploadPictureUseCase(
    private val service: RingoverApiService,
    private val updateMeUseCase: UpdateMeUseCase
) : UseCase<Any, SingleValueParams?>() {

    override fun createCompletable(params: SingleValueParams?): Completable {
        val trace = PerformanceTracer.start("onUploadPictureUseCaseTrace")
        val single = if (params == null) {
            // The exception is built only when a subscriber arrives, and neither service is called
            // on this path.
            Completable.error { IllegalArgumentException() }
        } else {
            // The raw base64 value is wrapped as a JPEG data URI before sending.
            val singleCompletable = service.uploadPicture("data:image/jpeg;base64,${params.value}")
                // Up to 3 attempts one second apart; a malformed JSON response is not retried
                .retryWhen { errors ->
                    errors.zipWith(Flowable.range(1, 3)) { error: Throwable, attempt: Int ->
                        PerformanceTracer.start("error_api_trace").apply {
                            // Every failed call bumps this counter, including a malformed JSON
                            // reply that is then not retried.
                            incrementMetric("error_upload_picture_request", 1L)
                            stop()
                        }
                        Timber.w("UploadPictureUseCase => error: $error, attempt: $attempt")
                        error to attempt
                    }.map { error ->
                        if (error.first is JsonSyntaxException) {
                            Timber.e("UploadPictureUseCase => error: no need retry, json badly formatted!")
                            throw error.first
                        } else {
                            // Attempts are numbered 1 to 3. Failures 1 and 2 trigger a retry and
                            // failure 3 rethrows its original error, so at most three requests are
                            // made.
                            if (error.second == 3) throw error.first
                            // Blocks the thread that delivered the error for one second before the
                            // upload is re-subscribed.
                            Thread.sleep(1000)
                            error.first
                        }
                    }
                }
                .flatMapCompletable {
                    // A null file name is sent as an empty string.
                    updateMeUseCase.createCompletable(UpdateMeParams(it.fileName ?: "", "photo", null))
                }
            singleCompletable
        }
        trace.stop()
        return single
    }
}
