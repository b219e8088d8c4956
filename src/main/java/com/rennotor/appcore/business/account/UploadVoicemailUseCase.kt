/*
 * Builds a Completable that uploads the voicemail's part as base64Sound, retries the upload
 * through UploadVoicemailRetryHandler, and then hands the response to UploadVoicemailUpdateStep,
 * which receives this use case and with it updateVoicemailUseCase.
 */
package com.rennotor.appcore.business.account

import com.rennotor.appcore.network.RingoverApiService
import com.google.firebase.perf.metrics.Trace
import io.reactivex.Completable
import tracing.PerformanceTracer
import usecase.UseCase

/**
 * [UseCase] that uploads a voicemail.
 */
class UploadVoicemailUseCase(
    private val service: RingoverApiService,
    internal val updateVoicemailUseCase: UpdateVoicemailUseCase
) : UseCase<Any, UploadVoicemailParams?>(0) {

    override fun createCompletable(params: UploadVoicemailParams?): Completable {
        val trace: Trace = PerformanceTracer.start("onUploadVoicemailUseCaseTrace")
        // With null params no upload is built, and the result fails with IllegalArgumentException
        // instead.
        val completable = params?.let { voicemailParams ->
            service.uploadVoicemail(base64Sound = voicemailParams.part)
                .retryWhen { UploadVoicemailRetryHandler()(it) }
                .flatMapCompletable(UploadVoicemailUpdateStep(this))
        } ?: Completable.error { IllegalArgumentException() }
        trace.stop()
        return completable
    }
}
