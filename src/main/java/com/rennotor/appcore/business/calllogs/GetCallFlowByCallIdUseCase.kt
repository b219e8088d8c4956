package com.rennotor.appcore.business.calllogs

import com.rennotor.appcore.network.RingoverApiService
import com.google.firebase.perf.metrics.Trace
import tracing.PerformanceTracer
import reactive.Single
import usecase.UseCase

class GetCallFlowByCallIdUseCase(
    val apiService: RingoverApiService
) :
    UseCase(1) {
    override fun createSingle(args: Any?): Single {
        // The trace only spans building the Single, not the network call, since stop runs before
        // anyone subscribes.
        val trace: Trace = PerformanceTracer.startTrace("onGetCallFlowByCallIdUseCaseTrace")

            val params = args as CallIdParams?
            var single: Single? = null
            // A null or missing argument skips the API call entirely.
            if (params != null) {
                single = apiService
                    .getCallFlowByCallId(
                        params
                            .callId
                    )
                    .retryWhen(
                        FunctionAdapter(12, GetCallFlowByCallIdRetry)
                    )
            }
            // A null single here means no params were given, so the fallback supplier is used and
            // a Single is always returned.
            if (single == null) {
                // Without params the single is built from a fallback supplier
                single = io.reactivex.internal.operators.single.f_2(FallbackSupplier(3), 0)
            }
        trace
            .stop()
        return single
    }
}
