/*
 * Builds the Single that posts a message into a channel conversation. The channel, conversation
 * uuid and request from ChannelPostMessageParams go to RingoverApiService. The call is retried
 * through a FunctionAdapter over PostChannelConversationMessageErrorsToRetry rather than a
 * ReactiveMapper. Null params yield a stream from StatsCallsFiltersCallable.
 */
package com.rennotor.appcore.business.conversations;

import com.rennotor.appcore.network.RingoverApiService;
import com.rennotor.appcore.business.contacts.FunctionAdapter;
import com.google.firebase.perf.metrics.Trace;

import app.params.ChannelPostMessageParams;
import app.params.StatsCallsFiltersCallable;
import io.reactivex.Single;
import tracing.PerformanceTracer;
import usecase.UseCase;

public final class PostChannelConversationMessageUseCase extends UseCase {
    public final RingoverApiService apiService;

    @Override
    public final Single createSingle(Object o) {
        ChannelPostMessageParams params = (ChannelPostMessageParams) o;
        final Trace bindTextTrace = PerformanceTracer.startTrace("onPostChannelConversationMessageUseCaseTrace");
        Single andBoundOn;
        if (params != null) {
            // Each resubscription triggered by the handler repeats the post call with the same
            // params.
            andBoundOn =
                    apiService.postChannelConversationMessage(params.channel, params.uuid, params.request)
                            .retryWhen(new FunctionAdapter(0, PostChannelConversationMessageErrorsToRetry.INSTANCE));
        } else {
            StatsCallsFiltersCallable missingParams = new StatsCallsFiltersCallable(9);
            andBoundOn = new io.reactivex.internal.operators.single.f_2(missingParams, 0);
        }
        // The trace ends before the post is subscribed.
        bindTextTrace.stop();
        return andBoundOn;
    }

    public PostChannelConversationMessageUseCase(RingoverApiService service) {
        super(1);
        this.apiService = service;
    }
}
