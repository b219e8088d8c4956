/*
 * Builds a Single for the team's snoozes. Retries are driven by GetTeamSnoozesErrorHandler, and
 * GetTeamSnoozesOnErrorResume wraps the result. The request takes no params, so no missing-params
 * fallback exists.
 */
package com.rennotor.appcore.business.contacts;

import com.rennotor.appcore.network.RingoverApiService;

import io.reactivex.internal.operators.flowable.z_2;

import tracing.PerformanceTracer;
import io.reactivex.Single;
import usecase.UseCase;

public final class GetTeamSnoozesUseCase extends UseCase {

    public final RingoverApiService service;

    public GetTeamSnoozesUseCase(RingoverApiService service) {
        super(1);
        this.service = service;
    }

    /**
     * The argument is never read, so null is accepted.
     */
    @Override
    public final Single createSingle(Object o) {
        var trace = PerformanceTracer.startTrace("onGetTeamSnoozesUseCaseTrace");
        Single flowable = service
                .getTeamSnoozes()
                .retryWhen(new FunctionAdapter(26, GetTeamSnoozesErrorHandlerKt.getGetTeamSnoozesErrorHandler()));
        FunctionAdapter mapper = new FunctionAdapter(27, GetTeamSnoozesOnErrorResumeKt.getGetTeamSnoozesOnErrorResume());
        var single = new io.reactivex.internal.operators.single.g_2(flowable, mapper, 1);
        trace.stop();
        return single;
    }
}
