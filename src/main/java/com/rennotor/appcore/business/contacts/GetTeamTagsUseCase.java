/*
 * Builds a Single that fetches the team tags from the service. Retries go through
 * TeamTagsRetryFlow under FunctionAdapter tag 1. The stream is then passed into single.g_2
 * together with TeamTagsErrorHandler under tag 2. The input is ignored.
 */
package com.rennotor.appcore.business.contacts;

import usecase.UseCase;

import tracing.PerformanceTracer;

import com.rennotor.appcore.network.RingoverApiService;
import com.google.firebase.perf.metrics.Trace;

import e7.Intrinsics;

import io.reactivex.internal.operators.flowable.z_2;

import io.reactivex.Single;

public final class GetTeamTagsUseCase extends UseCase {
    public final RingoverApiService service;

    public GetTeamTagsUseCase(RingoverApiService service) {
        // Passes 1 to UseCase, as every Single-returning use case here does. The Completable ones
        // pass 0.
        super(1);
        Intrinsics.l(service, "service");
        this.service = service;
    }

    @Override
    public final Single createSingle(Object input) {
        Trace trace = PerformanceTracer.startTrace("onGetTeamTagsUseCaseTrace");
        Single tags = service.getTeamTags().retryWhen(new FunctionAdapter(1, TeamTagsRetryFlow.INSTANCE));
        io.reactivex.internal.operators.single.g_2 result = new io.reactivex.internal.operators.single.g_2(tags, new FunctionAdapter(2, TeamTagsErrorHandler.INSTANCE), 1);
        trace.stop();
        return result;
    }
}
