/*
 * Turns StatsCallsParams into one API call that sends its request body, and lets
 * getStatsCallsRetryWrapper decide on retries. Building the Observable sends nothing; the call
 * goes out on subscription.
 */
package com.rennotor.appcore.business.account

import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.appcore.network.RingoverApiService
import io.reactivex.Observable
import tracing.PerformanceTracer
import usecase.UseCase

/**
 * Reads the call statistics of the users and dates in the params, retrying through
 * [getStatsCallsRetryWrapper].
 */
open class GetStatsCallsUseCase(private val service: RingoverApiService) :
    UseCase<RingoverApiResponse.StatsCallsResponse, StatsCallsParams?>(UseCase.OBSERVABLE) {

    override fun createObservable(params: StatsCallsParams?): Observable<RingoverApiResponse.StatsCallsResponse> {
        val trace = PerformanceTracer.startTrace("onGetStatsCallsUseCaseTrace")
        // Null params skip the network: the Observable fails on subscription with the error from
        // ErrorSupplier(3).
        val observable = params?.let {
            // retryWhen resubscribes to this same request each time the wrapper's stream emits,
            // and stops when that stream errors or completes.
            service.getStatsCalls(it.request).retryWhen { getStatsCallsRetryWrapper(it) }
        } ?: Observable.error(ErrorSupplier(3).call() as Throwable)
        trace.stop()
        return observable
    }
}
