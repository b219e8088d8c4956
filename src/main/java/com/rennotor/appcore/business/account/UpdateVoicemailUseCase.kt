/*
 * Builds the Completable that assigns a voicemail file, checking its inputs in order: null params
 * first, then a missing session token. Each of these becomes an immediate error and sends no
 * request. Only when both are present does it call the API, wrapped in a retry handler.
 */
package com.rennotor.appcore.business.account

import com.rennotor.appcore.AuthSession
import com.rennotor.appcore.network.RingoverApiService
import io.reactivex.Completable
import tracing.PerformanceTracer
import usecase.UseCase

/**
 * Sets the uploaded file (its name is the params) as the user's voicemail sound, under the token
 * of the signed-in session. Retries through [UpdateVoicemailRetryHandler].
 */
open class UpdateVoicemailUseCase(private val service: RingoverApiService) :
    UseCase<Any, String?>(UseCase.COMPLETABLE) {

    override fun createCompletable(params: String?): Completable {
        val trace = PerformanceTracer.startTrace("onUpdateVoicemailUseCaseTrace")
        // The token is read once, when the Completable is built, so signing in or out afterwards
        // does not change this stream.
        val token = AuthSession.INSTANCE.token
        val completable = when {
            // When params and token are both missing this branch is taken, so the error comes from
            // ErrorSupplier(5).
            params == null -> Completable.error(ErrorSupplier(5).call() as Throwable)
            // Without a signed-in session there is no token to send.
            token == null -> Completable.error(ErrorSupplier(17).call() as Throwable)
            else -> service.updateVoiceMail(token, params).retryWhen { UpdateVoicemailRetryHandler()(it) }
        }
        trace.stop()
        return completable
    }
}
