/*
 * Updates a message in a channel conversation and returns a Completable. The message UUID is read
 * from the request itself and sent alongside the channel UUID, the conversation UUID and the full
 * request. UpdateChannelConversationMessageRetry handles retries through FunctionAdapter tag 5.
 * Null params give a c_2 built from StatsCallsFiltersCallable tag 14.
 */
package com.rennotor.appcore.business.conversations;

import app.params.StatsCallsFiltersCallable;
import params.UpdateChannelConversationMessageParams;

import usecase.UseCase;

import tracing.PerformanceTracer;

import com.rennotor.appcore.network.RingoverApiRequest;
import com.rennotor.appcore.network.RingoverApiService;
import com.rennotor.appcore.business.contacts.FunctionAdapter;
import com.google.firebase.perf.metrics.Trace;

import e7.Intrinsics;

import io.reactivex.internal.operators.completable.c_2;

import io.reactivex.Completable;

public final class UpdateChannelConversationMessageUseCase extends UseCase {
    public final RingoverApiService service;

    public UpdateChannelConversationMessageUseCase(RingoverApiService service) {
        super(0);
        Intrinsics.l(service, "service");
        this.service = service;
    }

    @Override
    public final Completable createCompletable(Object input) {
        UpdateChannelConversationMessageParams params = (UpdateChannelConversationMessageParams) input;
        Trace trace = PerformanceTracer.startTrace("onUpdateChannelConversationMessageUseCaseTrace");
        io.reactivex.Completable completable;
        if (params != null) {
            RingoverApiRequest.ChannelConversationPostMessageRequest request = params.request;
            // The message id is not a separate params field. It comes from the request, so the
            // request's UUID decides which message is updated.
            String uuid = request.getUuId();
            String conversationUuid = params.conversationUuid;
            // Argument order is channel UUID, conversation UUID, message UUID, then the request.
            completable = service.updateChannelConversationMessage(params.channelUuid, conversationUuid, uuid, request).retryWhen(new FunctionAdapter(5, UpdateChannelConversationMessageRetry.INSTANCE));
        } else {
            StatsCallsFiltersCallable callable = new StatsCallsFiltersCallable(14);
            completable = new c_2(callable, 1);
        }

        // Runs after either branch, so the trace never stays open.
        trace.stop();
        return (Completable)completable;
    }
}
