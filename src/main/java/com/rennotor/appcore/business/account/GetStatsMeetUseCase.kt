package com.rennotor.appcore.business.account

import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.appcore.network.RingoverApiService
import io.reactivex.Observable
import tracing.PerformanceTracer
import usecase.UseCase

/**
 * Reads the meeting statistics between the dates in the params, retrying through
 * [GetStatsMeetRetryHandler].
 */
open class GetStatsMeetUseCase(private val service: RingoverApiService) :
    UseCase<RingoverApiResponse.StatsMeetResponse, StatsMeetParams?>(UseCase.OBSERVABLE) {

    /**
     * Sends the request body of StatsMeetParams to the meet statistics endpoint, with
     * GetStatsMeetRetryHandler deciding on retries. The Observable is only built here, and the
     * call goes out on subscription.
     */
    override fun createObservable(params: StatsMeetParams?): Observable<RingoverApiResponse.StatsMeetResponse> {
        val trace = PerformanceTracer.startTrace("onGetStatsMeetUseCaseTrace")
        // Null params give an Observable that fails on subscription with the error from
        // ErrorSupplier(4) and sends no request.
        val observable = params?.let {
            // Each emission of the handler's stream resubscribes to the same request; an error
            // from that stream ends the retries.
            service.getStatsMeet(it.request).retryWhen { GetStatsMeetRetryHandler(it) }
        } ?: Observable.error(ErrorSupplier(4).call() as Throwable)
        trace.stop()
        return observable
    }
}
