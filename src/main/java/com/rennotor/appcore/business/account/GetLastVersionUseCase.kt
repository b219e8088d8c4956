/*
 * Builds the Observable that fetches the latest app version from the API service. The params are
 * never read, so any value, null included, works. On failure retryWhen hands the errors to
 * getLastVersionRetryWrapper, whose stream decides whether the request is resubscribed.
 */
package com.rennotor.appcore.business.account

import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.appcore.network.RingoverApiService
import io.reactivex.Observable
import tracing.PerformanceTracer
import usecase.UseCase

/**
 * Reads the latest published version of the app; it takes no params. Retries through
 * [getLastVersionRetryWrapper].
 */
open class GetLastVersionUseCase(private val service: RingoverApiService) :
    UseCase<RingoverApiResponse.VersionResponse, Any?>(UseCase.OBSERVABLE) {

    override fun createObservable(params: Any?): Observable<RingoverApiResponse.VersionResponse> {
        // The trace times only the building of the Observable; the request runs later, on
        // subscription.
        val trace = PerformanceTracer.startTrace("onGetLastVersionUseCaseTrace")
        val observable = service.getLastVersion().retryWhen { getLastVersionRetryWrapper(it) }
        trace.stop()
        return observable
    }
}
