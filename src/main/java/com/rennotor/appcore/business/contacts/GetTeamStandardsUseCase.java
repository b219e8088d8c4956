/*
 * Builds a Single that fetches the team standards from the service. Retry decisions go to
 * TeamStandardsRetryFlow through FunctionAdapter tag 29. The stream is then passed, with
 * TeamStandardsErrorHandler under FunctionAdapter tag 0, into single.g_2. The input argument is
 * never read.
 */
package com.rennotor.appcore.business.contacts;

import usecase.UseCase;

import tracing.PerformanceTracer;

import com.rennotor.appcore.network.RingoverApiService;
import com.google.firebase.perf.metrics.Trace;

import e7.Intrinsics;

import io.reactivex.internal.operators.flowable.z_2;

import io.reactivex.Single;

public final class GetTeamStandardsUseCase extends UseCase {
    public final RingoverApiService service;

    public GetTeamStandardsUseCase(RingoverApiService service) {
        super(1);
        Intrinsics.l(service, "service");
        this.service = service;
    }

    @Override
    public final Single createSingle(Object input) {
        Trace trace = PerformanceTracer.startTrace("onGetStandardsUseCaseTrace");
        Single standards = service.getTeamStandards().retryWhen(new FunctionAdapter(29, TeamStandardsRetryFlow.INSTANCE));
        io.reactivex.internal.operators.single.g_2 result = new io.reactivex.internal.operators.single.g_2(standards, new FunctionAdapter(0, TeamStandardsErrorHandler.INSTANCE), 1);
        // The trace is stopped before the caller subscribes, so it times building the chain rather
        // than the request itself.
        trace.stop();
        return result;
    }
}
