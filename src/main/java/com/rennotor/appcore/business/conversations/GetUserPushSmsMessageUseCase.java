/*
 * Builds the Single that fetches one push SMS message by the uuid in UuidParams from
 * RingoverApiService. The call is retried through a ReactiveMapper over
 * GetUserPushSmsMessageRetryErrors, with no mapping after the retry. Null params yield a stream
 * from StatsCallsFiltersCallable.
 */
package com.rennotor.appcore.business.conversations;

import com.rennotor.appcore.network.RingoverApiService;
import com.rennotor.ringover.ui.conversations.components.ReactiveMapper;
import com.google.firebase.perf.metrics.Trace;

import app.params.StatsCallsFiltersCallable;
import app.params.UuidParams;
import io.reactivex.Single;
import tracing.PerformanceTracer;
import usecase.UseCase;

public final class GetUserPushSmsMessageUseCase extends UseCase {
    public final RingoverApiService apiService;

    @Override
    public final Single createSingle(Object o) {
        // Null passes this cast, while a non-null argument of another type throws
        // ClassCastException.
        UuidParams params = (UuidParams) o;
        final Trace bindTextTrace = PerformanceTracer.startTrace("onGetUserPushSmsMessageUseCaseTrace");
        Single andBoundOn;
        if (params != null) {
            andBoundOn =
                    apiService.getUserPushSmsMessage(params.uuid)
                            .retryWhen(new ReactiveMapper(25, GetUserPushSmsMessageRetryErrors.INSTANCE));
        } else {
            StatsCallsFiltersCallable missingParams = new StatsCallsFiltersCallable(5);
            andBoundOn = new io.reactivex.internal.operators.single.f_2(missingParams, 0);
        }
        // Stopped before returning, so later subscriptions fall outside the trace.
        bindTextTrace.stop();
        return andBoundOn;
    }

    public GetUserPushSmsMessageUseCase(RingoverApiService service) {
        super(1);
        this.apiService = service;
    }
}
