/*
 * Builds a Single that fetches one external contact by id. If the call fails,
 * GetExternalContactByIdRetryFlow decides through retryWhen whether to retry. The reply is then
 * wrapped with the resume function that GetTeamMemberByIdUseCase also uses. Given null params, it
 * yields a Single built from a MissingParamsExceptionCallable without any network call.
 */
package com.rennotor.appcore.business.contacts;

import com.rennotor.appcore.business.calllogs.MissingParamsExceptionCallable;
import com.rennotor.appcore.network.RingoverApiContactService;

import io.reactivex.internal.operators.flowable.z_2;

import tracing.PerformanceTracer;
import io.reactivex.Single;
import usecase.UseCase;

public final class GetExternalContactByIdUseCase extends UseCase {

    public final RingoverApiContactService service;

    public GetExternalContactByIdUseCase(RingoverApiContactService service) {
        super(1);
        this.service = service;
    }

    @Override
    public final Single createSingle(Object o) {
        GetExternalContactParams params = (GetExternalContactParams) o;
        var trace = PerformanceTracer.startTrace("onGetExternalContactByIdUseCaseTrace");
        Single single;
        // The null check comes first here, but the outcome matches the other use cases, which
        // check for non-null.
        if (params == null) {
            single = new io.reactivex.internal.operators.single.f_2(new MissingParamsExceptionCallable(12), 0);
        } else {
            Single flowable = service
                    .getExternalContactById(params.id)
                    .retryWhen(new FunctionAdapter(16, GetExternalContactByIdRetryFlow.INSTANCE));
            // Reuses the team-member resume function rather than a contact-specific one, so
            // changing that function affects both use cases.
            FunctionAdapter mapper = new FunctionAdapter(17, GetTeamMemberByIdOnErrorResumeKt.getGetTeamMemberByIdOnErrorResume());
            single = new io.reactivex.internal.operators.single.g_2(flowable, mapper, 1);
        }
        trace.stop();
        return single;
    }
}
