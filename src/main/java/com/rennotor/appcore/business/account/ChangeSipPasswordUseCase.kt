/*
 * Builds a traced Completable that asks the server for a new SIP password.
 */
package com.rennotor.appcore.business.account

import com.rennotor.appcore.network.RingoverApiService
import io.reactivex.Completable
import tracing.PerformanceTracer
import usecase.UseCase

/**
 * Resets the user's SIP password to a new default one; it takes no params. Retries through
 * [changeSipPasswordRetryWrapper].
 */
open class ChangeSipPasswordUseCase(private val service: RingoverApiService) :
    UseCase<Any, Any?>(UseCase.COMPLETABLE) {

    override fun createCompletable(params: Any?): Completable {
        val trace = PerformanceTracer.startTrace("onChangeSipPasswordUseCaseTrace")
        // params is ignored, so every call makes the same request, and there is no failing branch
        // for null.
        val completable = service.changeSipPassword().retryWhen { changeSipPasswordRetryWrapper(it) }
        // Stopping the trace here times the building of the Completable, not the request it makes
        // later.
        trace.stop()
        return completable
    }
}
