/*
 * Builds a Single for the full team member list. Retries are driven by GetTeamMembersErrorHandler,
 * and GetTeamMembersOnErrorResume wraps the result. No params are needed, so there is no
 * missing-params branch.
 */
package com.rennotor.appcore.business.contacts;

import com.rennotor.appcore.network.RingoverApiService;

import io.reactivex.internal.operators.flowable.z_2;

import tracing.PerformanceTracer;
import io.reactivex.Single;
import usecase.UseCase;

public final class GetTeamMembersUseCase extends UseCase {

    public final RingoverApiService service;

    public GetTeamMembersUseCase(RingoverApiService service) {
        super(1);
        this.service = service;
    }

    /**
     * The argument is ignored, so any value, including null, builds the same request.
     */
    @Override
    public final Single createSingle(Object o) {
        var trace = PerformanceTracer.startTrace("onGetTeamMembersUseCaseTrace");
        Single flowable = service
                .getTeamMembers()
                .retryWhen(new FunctionAdapter(24, GetTeamMembersErrorHandlerKt.getGetTeamMembersErrorHandler()));
        FunctionAdapter mapper = new FunctionAdapter(25, GetTeamMembersOnErrorResumeKt.getGetTeamMembersOnErrorResume());
        var single = new io.reactivex.internal.operators.single.g_2(flowable, mapper, 1);
        trace.stop();
        return single;
    }

}
