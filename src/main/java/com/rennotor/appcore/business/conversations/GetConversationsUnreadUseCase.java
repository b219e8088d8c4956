/*
 * Builds the Observable of unread conversations without reading its argument. RingoverApiService
 * is asked for them, and the stream is handed to an operator with a ReactiveMapper over
 * GetConversationsUnreadRetryErrors.
 */
package com.rennotor.appcore.business.conversations;

import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.appcore.network.RingoverApiService;
import com.rennotor.ringover.ui.conversations.components.ReactiveMapper;
import com.google.firebase.perf.metrics.Trace;

import core.ObservableUseCase;
import io.reactivex.Observable;
import tracing.PerformanceTracer;

public final class GetConversationsUnreadUseCase extends ObservableUseCase {
    public final RingoverApiService apiService;

    @Override
    public final Observable createObservable(Object ignored) {
        final Trace bindTextTrace = PerformanceTracer.startTrace("onGetUnreadMessageCountUseCaseTrace");

        Observable<RingoverApiResponse.ConversationsUnreadResponse> conversationsUnread = apiService.getConversationsUnread();
        ReactiveMapper mapper = new ReactiveMapper(22, GetConversationsUnreadRetryErrors.INSTANCE);
        io.reactivex.internal.operators.observable.w_2 andBoundOn =
                new io.reactivex.internal.operators.observable.w_2(conversationsUnread, mapper);
        // The trace ends before returning, so it spans only assembly.
        bindTextTrace.stop();

        return andBoundOn;
    }

    public GetConversationsUnreadUseCase(RingoverApiService service) {
        super();
        this.apiService = service;
    }
}
