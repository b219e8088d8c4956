/*
 * Builds a Single that asks the API service for the call-flow entries of one call id, with errors
 * passed to GetCallFlowByCallIdRetry through retryWhen. Without CallIdParams it returns a failed
 * Single instead. The performance trace stops before return, so it times only the building of the
 * Single.
 */
package com.rennotor.appcore.business.calllogs

import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.appcore.network.RingoverApiService
import com.google.firebase.perf.metrics.Trace
import tracing.PerformanceTracer
import io.reactivex.Single
import org.reactivestreams.Publisher
import usecase.UseCase

class GetCallFlowByCallIdUseCase(
    val apiService: RingoverApiService
) :
    UseCase<List<RingoverApiResponse.CallFlowResponse>, Any?>(1) {
    override fun createSingle(args: Any?): Single<List<RingoverApiResponse.CallFlowResponse>> {
        val trace: Trace = PerformanceTracer.startTrace("onGetCallFlowByCallIdUseCaseTrace")

            // A null args leaves single null and takes the error branch below, while a non-null
            // args of any other type makes this cast throw ClassCastException.
            val params = args as CallIdParams?
            var single: Single<List<RingoverApiResponse.CallFlowResponse>>? = null
            if (params != null) {
                single = apiService
                    .getCallFlowByCallId(
                        params
                            .callId
                    )
                    .retryWhen {
                        GetCallFlowByCallIdRetry(it) as Publisher<*>
                    }
            }
            if (single == null) {
                // Without params the single is built from a fallback supplier
                single = Single.error(MissingParamsExceptionCallable(3).call() as Throwable)
            }
        trace
            .stop()
        return single
    }
}
