/*
 * Uploads a voicemail drop sound with the retry policy above. On success it hands the returned
 * file name to the update-me use case as a file-type voicemail drop sound field.
 */
package com.rennotor.appcore.business.account

import com.rennotor.appcore.business.me.UpdateMeParams
import com.rennotor.appcore.business.me.UpdateMeUseCase
import com.rennotor.appcore.network.RingoverApiService
import com.google.firebase.perf.metrics.Trace
import tracing.PerformanceTracer
import io.reactivex.Completable
import usecase.UseCase

class UploadVoicemailDropUseCase(
    private val service: RingoverApiService,
    private val updateMeUseCase: UpdateMeUseCase
) : UseCase<Any, FileUploadRequest>() {
    override fun createCompletable(args: FileUploadRequest?): Completable {
        val trace: Trace = PerformanceTracer.startTrace("onUploadVoicemailDropUseCaseTrace")
        val completable = args?.run {
            service.uploadVoicemailDrop(base64Sound = part)
                .retryWhen { UploadVoicemailDropRetryHandler()(it) }
                .flatMapCompletable {
                    // Only the upload sits under retryWhen, so a failure in this update step is
                    // not retried.
                    updateMeUseCase.createCompletable(UpdateMeParams(it.fileName, "voicemail_drop_sound", "file"))
                }
        } ?: Completable.error(Throwable())
        // Stopped once the Completable is built; the upload runs later, on subscription.
        trace.stop()
        return completable
    }
}
