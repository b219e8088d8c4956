/*
 * Builds the Completable that marks a channel conversation as read. The channel and uuid from
 * ChannelUuidRefParams go to RingoverApiService, and the call is retried through a ReactiveMapper
 * over MarkChannelConversationAsReadErrorsToRetry. Null params yield a Completable built from
 * StatsCallsFiltersCallable.
 */
package com.rennotor.appcore.business.conversations;

import com.rennotor.appcore.network.RingoverApiService;
import com.rennotor.ringover.ui.conversations.components.ReactiveMapper;
import com.google.firebase.perf.metrics.Trace;

import app.params.ChannelUuidRefParams;
import app.params.StatsCallsFiltersCallable;
import io.reactivex.Completable;
import tracing.PerformanceTracer;
import usecase.UseCase;

public final class MarkChannelConversationAsReadUseCase extends UseCase {
    public final RingoverApiService apiService;

    @Override
    public final Completable createCompletable(Object o) {
        ChannelUuidRefParams params = (ChannelUuidRefParams) o;
        final Trace bindTextTrace = PerformanceTracer.startTrace("onMarkChannelConversationAsReadUseCaseTrace");
        io.reactivex.Completable result;
        if (params != null) {
            String uuid = params.uuid;

            // On a Completable, retryWhen resubscribes after an error when the handler's stream
            // emits, so a call that has completed is never repeated.
            result =
                    apiService.markChannelConversationAsRead(params.channel, uuid)
                            .retryWhen(new ReactiveMapper(28, MarkChannelConversationAsReadErrorsToRetry.INSTANCE));
        } else {
            StatsCallsFiltersCallable missingParams = new StatsCallsFiltersCallable(7);
            result = new io.reactivex.internal.operators.completable.c_2(missingParams, 1);
        }
        bindTextTrace.stop();
        return result;
    }

    public MarkChannelConversationAsReadUseCase(RingoverApiService service) {
        // The Completable use cases here pass 0 to the base class, and the Single ones pass 1.
        super(0);
        this.apiService = service;
    }
}
