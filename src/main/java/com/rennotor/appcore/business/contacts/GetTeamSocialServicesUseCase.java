/*
 * Fetches the team's social services and returns the service Single, with
 * TeamSocialServicesRetryFlow driving retries.
 */
package com.rennotor.appcore.business.contacts;

import com.rennotor.appcore.network.RingoverApiService;

import tracing.PerformanceTracer;
import io.reactivex.Single;
import usecase.UseCase;

public final class GetTeamSocialServicesUseCase extends UseCase {

    public final RingoverApiService service;

    public GetTeamSocialServicesUseCase(RingoverApiService service) {
        super(1);
        this.service = service;
    }

    @Override
    public final Single createSingle(Object o) {
        var trace = PerformanceTracer.startTrace("onGetSocialServicesUseCaseTrace");
        // No mapper is added, so subscribers get the service's own result type.
        var single = service
                .getTeamSocialServices()
                .retryWhen(new FunctionAdapter(28, TeamSocialServicesRetryFlow.INSTANCE));
        trace.stop();
        return single;
    }
}
