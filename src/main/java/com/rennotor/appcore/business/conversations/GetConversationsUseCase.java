/*
 * Builds the Single that lists conversations for a query map. The map from MapParams goes to
 * RingoverApiService, and the call is retried through a ReactiveMapper over
 * GetConversationsRetryErrors. The retried Single is then paired with a second ReactiveMapper over
 * GetConversationsErrorResume. Null params yield a stream from StatsCallsFiltersCallable.
 */
package com.rennotor.appcore.business.conversations;

import com.rennotor.appcore.network.RingoverApiService;
import com.rennotor.ringover.ui.conversations.components.ReactiveMapper;
import com.google.firebase.perf.metrics.Trace;

import app.params.MapParams;
import app.params.StatsCallsFiltersCallable;
import io.reactivex.Single;
import tracing.PerformanceTracer;
import usecase.UseCase;

public final class GetConversationsUseCase extends UseCase {
    public final RingoverApiService apiService;

    @Override
    public final Single createSingle(Object o) {
        MapParams params = (MapParams) o;
        final Trace bindTextTrace = PerformanceTracer.startTrace("onGetConversationsUseCaseTrace");
        Single andBoundOn;
        if (params != null) {
            // The second operator wraps the already retried Single, so it sees only what is left
            // after retrying stops.
            io.reactivex.Single mapped =
                    apiService.getConversations(params.map)
                            .retryWhen(new ReactiveMapper(23, GetConversationsRetryErrors.INSTANCE));
            ReactiveMapper resultMapper = new ReactiveMapper(24, GetConversationsErrorResume.INSTANCE);
            andBoundOn = new io.reactivex.internal.operators.single.g_2(mapped, resultMapper, 1);
        } else {
            StatsCallsFiltersCallable missingParams = new StatsCallsFiltersCallable(4);
            andBoundOn = new io.reactivex.internal.operators.single.f_2(missingParams, 0);
        }
        bindTextTrace.stop();
        return andBoundOn;
    }

    public GetConversationsUseCase(RingoverApiService service) {
        super(1);
        this.apiService = service;
    }
}
