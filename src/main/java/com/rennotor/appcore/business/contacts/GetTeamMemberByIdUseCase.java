/*
 * Builds a Single that fetches one team member by id from the main API service.
 * GetTeamMemberByIdErrorHandler drives the retries, and GetTeamMemberByIdOnErrorResume wraps the
 * result. The fallback is chosen by testing the built Single for null, not the params.
 */
package com.rennotor.appcore.business.contacts;

import com.rennotor.appcore.business.calllogs.MissingParamsExceptionCallable;
import com.rennotor.appcore.network.RingoverApiService;

import io.reactivex.internal.operators.flowable.z_2;

import tracing.PerformanceTracer;
import io.reactivex.Single;
import usecase.UseCase;

public final class GetTeamMemberByIdUseCase extends UseCase {

    public final RingoverApiService service;

    public GetTeamMemberByIdUseCase(RingoverApiService service) {
        super(1);
        this.service = service;
    }

    @Override
    public final Single createSingle(Object o) {
        GetTeamMemberParams getTeamMemberParams = (GetTeamMemberParams) o;
        var trace = PerformanceTracer.startTrace("onGetTeamMemberByUseCaseTrace");
        // Starts as null so the check below can choose the fallback.
        Single single = null;
        if (getTeamMemberParams != null) {
            Single flowable = service
                    .getTeamMemberById(getTeamMemberParams.id)
                    .retryWhen(new FunctionAdapter(22, GetTeamMemberByIdErrorHandlerKt.getGetTeamMemberByIdErrorHandler()));
            FunctionAdapter mapper = new FunctionAdapter(23, GetTeamMemberByIdOnErrorResumeKt.getGetTeamMemberByIdOnErrorResume());
            single = new io.reactivex.internal.operators.single.g_2(flowable, mapper, 1);
        }
        // A constructor call never yields null, so this branch runs only when the params were
        // null.
        if (single == null) {
            single = new io.reactivex.internal.operators.single.f_2(new MissingParamsExceptionCallable(15), 0);
        }
        trace.stop();
        return single;
    }
}
