/*
 * Builds a paged Single of push SMS. limitOffset and limitCount from PagingParams go to
 * RingoverApiService, and the call is retried through a ReactiveMapper over
 * GetUserPushSmsErrorsToRetry. The retried Single is then paired with a ReactiveMapper over
 * GetUserPushSmsEmptyResultFallback. Null params yield a stream from StatsCallsFiltersCallable.
 */
package com.rennotor.appcore.business.conversations;

import com.rennotor.appcore.network.RingoverApiService;
import com.rennotor.ringover.ui.conversations.components.ReactiveMapper;
import com.google.firebase.perf.metrics.Trace;

import app.params.PagingParams;
import app.params.StatsCallsFiltersCallable;
import io.reactivex.Single;
import tracing.PerformanceTracer;
import usecase.UseCase;

public final class GetUserPushSmsUseCase extends UseCase {
    public final RingoverApiService apiService;

    @Override
    public final Single createSingle(Object o) {
        PagingParams params = (PagingParams) o;
        final Trace bindTextTrace = PerformanceTracer.startTrace("onGetUserPushSmsUseCaseTrace");
        Single andBoundOn;
        if (params != null) {
            // The service call takes the offset first and the count second, the reverse of the
            // order they are read here; with limitOffset 20 and limitCount 10 it receives (20,
            // 10), and swapping them would change the page requested.
            int i = params.limitCount;

            io.reactivex.Single mapped =
                    apiService.getUserPushSms(params.limitOffset, i)
                            .retryWhen(new ReactiveMapper(26, GetUserPushSmsErrorsToRetry.INSTANCE));
            ReactiveMapper resultMapper = new ReactiveMapper(27, GetUserPushSmsEmptyResultFallback.INSTANCE);
            andBoundOn = new io.reactivex.internal.operators.single.g_2(mapped, resultMapper, 1);
        } else {
            StatsCallsFiltersCallable missingParams = new StatsCallsFiltersCallable(6);
            andBoundOn = new io.reactivex.internal.operators.single.f_2(missingParams, 0);
        }
        bindTextTrace.stop();
        return andBoundOn;
    }

    public GetUserPushSmsUseCase(RingoverApiService service) {
        super(1);
        this.apiService = service;
    }
}
