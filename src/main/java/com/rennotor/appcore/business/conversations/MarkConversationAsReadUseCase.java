/*
 * Builds the Completable that marks a conversation as read by the uuid in
 * MarkConversationAsReadParams. The call is retried through a ReactiveMapper over
 * MarkConversationAsReadErrorsToRetry. Null params yield a Completable built from
 * StatsCallsFiltersCallable.
 */
package com.rennotor.appcore.business.conversations;

import com.rennotor.appcore.network.RingoverApiService;
import com.rennotor.ringover.ui.conversations.components.ReactiveMapper;
import com.google.firebase.perf.metrics.Trace;

import app.params.MarkConversationAsReadParams;
import app.params.StatsCallsFiltersCallable;
import io.reactivex.Completable;
import tracing.PerformanceTracer;
import usecase.UseCase;

public final class MarkConversationAsReadUseCase extends UseCase {
    public final RingoverApiService apiService;

    @Override
    public final Completable createCompletable(Object o) {
        // Null passes this cast, while another non-null type throws ClassCastException.
        MarkConversationAsReadParams params = (MarkConversationAsReadParams) o;
        final Trace bindTextTrace = PerformanceTracer.startTrace("onMarkConversationAsReadUseCaseTrace");
        io.reactivex.Completable result;
        if (params != null) {
            // Only the uuid is sent; no channel is involved, unlike in
            // MarkChannelConversationAsReadUseCase.
            result =
                    apiService.markConversationAsRead(params.uuid)
                            .retryWhen(new ReactiveMapper(29, MarkConversationAsReadErrorsToRetry.INSTANCE));
        } else {
            StatsCallsFiltersCallable missingParams = new StatsCallsFiltersCallable(8);
            result = new io.reactivex.internal.operators.completable.c_2(missingParams, 1);
        }
        // The trace covers assembly only.
        bindTextTrace.stop();
        return result;
    }

    public MarkConversationAsReadUseCase(RingoverApiService service) {
        super(0);
        this.apiService = service;
    }
}
