package com.rennotor.appcore.business.account;

import com.rennotor.appcore.network.RingoverApiService;
import com.google.firebase.perf.metrics.Trace;

import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;
import tracing.PerformanceTracer;
import usecase.UseCase;

/**
 * Fetches the blacklisted numbers, retrying and then resuming on error.
 */
public final class GetUserBlackListUseCase extends UseCase {
    public final RingoverApiService service;

    @Override
    public final Single createSingle(Object o) {
        Trace startTrace = PerformanceTracer.startTrace("onGetUserBlackListUseCaseTrace");
        Single userBlackListNumbers = this.service.getUserBlackListNumbers();
        ErrorMapper errorMapper = new ErrorMapper(25, GetUserBlackListErrorFallback.INSTANCE);
        ErrorMapper retryHandler = new ErrorMapper(26, GetUserBlackListRetryHandler.INSTANCE);
        // The retries come before the error resumption, so the fallback only sees the error that
        // ends them.
        Single result = userBlackListNumbers.retryWhen(retryHandler).onErrorResumeNext(errorMapper);
        startTrace.stop();
        return result;
    }

    public GetUserBlackListUseCase(RingoverApiService ringoverApiService) {
        super(1);
        Intrinsics.checkNotNullParameter(ringoverApiService, "service");
        this.service = ringoverApiService;
    }
}
