package com.rennotor.appcore.business.account;

import com.rennotor.appcore.network.RingoverApiService;
import com.google.firebase.perf.metrics.Trace;

import io.reactivex.internal.operators.flowable.SingleErrorResume;
import io.reactivex.internal.operators.single.SingleMap;
import rx.Single;
import kotlin.jvm.internal.Intrinsics;
import tracing.PerformanceTracer;
import usecase.UseCase;

/**
 * Fetches the blacklisted numbers, resumes on error, then maps the successful value.
 */
public final class GetUserBlackListUseCase extends UseCase {
    public final RingoverApiService service;

    @Override
    public final Single createSingle(Object o) {
        Trace startTrace = PerformanceTracer.startTrace("onGetUserBlackListUseCaseTrace");
        Single userBlackListNumbers = this.service.getUserBlackListNumbers();
        ErrorMapper errorMapper = new ErrorMapper(25, GetUserBlackListUseCase$createSingle$1.INSTANCE);
        // Error resumption comes before the map, so a value produced by the fallback also goes
        // through resultMapper.
        SingleErrorResume resumed = userBlackListNumbers.onErrorResumeNext(errorMapper);
        ErrorMapper resultMapper = new ErrorMapper(26, GetUserBlackListUseCase$createSingle$2.INSTANCE);
        // The map result is built here but only takes effect when the Single is subscribed.
        SingleMap result = new SingleMap(resumed, resultMapper, 1);
        startTrace.stop();
        return result;
    }

    public GetUserBlackListUseCase(RingoverApiService ringoverApiService) {
        super(1);
        Intrinsics.checkNotNullParameter(ringoverApiService, "service");
        this.service = ringoverApiService;
    }
}
