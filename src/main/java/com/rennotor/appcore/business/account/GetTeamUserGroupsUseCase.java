/*
 * Builds a Single that loads the team's user groups from the API service and resubscribes on
 * failure as the ErrorMapper built on GetTeamUserGroupsRetryHandler directs. The argument is
 * ignored, so callers may pass anything, including null.
 */
package com.rennotor.appcore.business.account;

import com.rennotor.appcore.network.RingoverApiService;
import com.google.firebase.perf.metrics.Trace;

import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;
import tracing.PerformanceTracer;
import usecase.UseCase;

public final class GetTeamUserGroupsUseCase extends UseCase {
    public final RingoverApiService service;

    @Override
    public final Single createSingle(Object o) {
        Trace startTrace = PerformanceTracer.startTrace("onGetUserGroupsUseCaseTrace");
        Single userGroups = this.service.getUserGroups();
        ErrorMapper errorMapper = new ErrorMapper(24, GetTeamUserGroupsRetryHandler.INSTANCE);
        Single result = userGroups.retryWhen(errorMapper);
        // The trace ends here, before the returned Single is subscribed, so it times only building
        // the stream.
        startTrace.stop();
        return result;
    }

    public GetTeamUserGroupsUseCase(RingoverApiService ringoverApiService) {
        super(1);
        Intrinsics.checkNotNullParameter(ringoverApiService, "service");
        this.service = ringoverApiService;
    }
}
