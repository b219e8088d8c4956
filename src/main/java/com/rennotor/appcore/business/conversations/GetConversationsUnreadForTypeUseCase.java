/*
 * Builds the Observable of unread conversations for one conversation type. The type from
 * ConversationTypeParams is turned into a string by
 * ConversationsUnreadResponse.Companion.conversationTypeString, and that string is sent through
 * RingoverApiService. The resulting stream is handed to an operator with a ReactiveMapper over
 * GetConversationsUnreadForTypeRetryErrors. Null params yield a stream built from
 * StatsCallsFiltersCallable.
 */
package com.rennotor.appcore.business.conversations;

import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.appcore.network.RingoverApiService;
import com.rennotor.ringover.ui.conversations.components.ReactiveMapper;
import com.google.firebase.perf.metrics.Trace;

import core.ObservableUseCase;
import app.params.ConversationTypeParams;
import app.params.StatsCallsFiltersCallable;
import io.reactivex.Observable;
import tracing.PerformanceTracer;

public final class GetConversationsUnreadForTypeUseCase extends ObservableUseCase {
    public final RingoverApiService apiService;

    @Override
    public final Observable createObservable(Object o) {
        // Null passes the cast, while another type throws ClassCastException.
        ConversationTypeParams params = (ConversationTypeParams) o;
        final Trace bindTextTrace = PerformanceTracer.startTrace("onGetConversationsUnreadForTypeUseCaseTrace");
        Observable returnResult;
        if (params != null) {
            // The service receives the string form and never the raw type value, so any change to
            // that mapping changes the request that is sent.
            String oMiniProgramEnv = RingoverApiResponse.ConversationsUnreadResponse.Companion.conversationTypeString(params.type);
            Observable<RingoverApiResponse.ConversationsUnreadResponse> conversationsUnreadForType =
                    apiService.getConversationsUnreadForType(oMiniProgramEnv);
            ReactiveMapper mapper = new ReactiveMapper(21, GetConversationsUnreadForTypeRetryErrors.INSTANCE);
            returnResult = new io.reactivex.internal.operators.observable.w_2(conversationsUnreadForType, mapper);
        } else {
            StatsCallsFiltersCallable missingParams = new StatsCallsFiltersCallable(3);
            returnResult = new io.reactivex.internal.operators.observable.c_2(missingParams, 1);
        }
        bindTextTrace.stop();
        return returnResult;
    }

    public GetConversationsUnreadForTypeUseCase(RingoverApiService service) {
        super();
        this.apiService = service;
    }
}
