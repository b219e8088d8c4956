/*
 * Builds the stream that fetches snooze statistics for the user id carried in StatsSnoozesParams,
 * with failed attempts handed to retryWhen through an ErrorMapper built on
 * GetStatsSnoozesRetryHandler. Null params give a stream that errors on subscription and never
 * reaches the service.
 */
package com.rennotor.appcore.business.account;

import com.rennotor.appcore.network.RingoverApiService;
import com.google.firebase.perf.metrics.Trace;

import io.reactivex.internal.operators.observable.ObservableError;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;
import tracing.PerformanceTracer;

public final class GetStatsSnoozesUseCase extends core.ObservableUseCase {
    public final RingoverApiService service;

    @Override
    public final Observable createObservable(Object o) {
        StatsSnoozesParams statsSnoozesParams = (StatsSnoozesParams) o;
        Trace startTrace = PerformanceTracer.startTrace("onGetStatsSnoozesUseCaseTrace");
        // With null params the error comes from ErrorSupplier(6) when the stream is subscribed,
        // not from this method.
        Observable result = statsSnoozesParams == null ? new ObservableError(new ErrorSupplier(6)) : this.service.getStatsSnoozes(statsSnoozesParams.userId).retryWhen(new ErrorMapper(23, GetStatsSnoozesRetryHandler.INSTANCE));
        // Stopped before the caller subscribes, so the trace does not cover anything that runs on
        // subscription.
        startTrace.stop();
        return result;
    }

    public GetStatsSnoozesUseCase(RingoverApiService ringoverApiService) {
        Intrinsics.checkNotNullParameter(ringoverApiService, "service");
        this.service = ringoverApiService;
    }
}
