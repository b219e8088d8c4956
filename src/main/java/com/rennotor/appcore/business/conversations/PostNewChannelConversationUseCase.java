/*
 * Starts a new conversation in a channel, sending the channel UUID and a prepared request, and
 * returns a Single for the reply. PostNewChannelConversationRetry decides retries through
 * FunctionAdapter tag 3. Null params lead to an f_2 built from StatsCallsFiltersCallable tag 12,
 * and no request is sent.
 */
package com.rennotor.appcore.business.conversations;

import app.params.CreateChannelConversationParams;
import app.params.StatsCallsFiltersCallable;

import usecase.UseCase;

import tracing.PerformanceTracer;

import com.rennotor.appcore.network.RingoverApiRequest;
import com.rennotor.appcore.network.RingoverApiService;
import com.rennotor.appcore.business.contacts.FunctionAdapter;
import com.google.firebase.perf.metrics.Trace;

import e7.Intrinsics;

import io.reactivex.internal.operators.single.f_2;

import io.reactivex.Single;

public final class PostNewChannelConversationUseCase extends UseCase {
    public final RingoverApiService service;

    public PostNewChannelConversationUseCase(RingoverApiService service) {
        super(1);
        Intrinsics.l(service, "service");
        this.service = service;
    }

    @Override
    public final Single createSingle(Object input) {
        // A non-null input of another type throws ClassCastException here, before the trace
        // begins.
        CreateChannelConversationParams params = (CreateChannelConversationParams) input;
        Trace trace = PerformanceTracer.startTrace("onPostNewChannelConversationUseCaseTrace");
        Single result;
        if (params == null) {
            StatsCallsFiltersCallable callable = new StatsCallsFiltersCallable(12);
            result = new f_2(callable, 0);
        } else {
            RingoverApiRequest.ChannelNewConversationRequest request = params.request;
            // The channel UUID is passed first, then the request object unchanged.
            result = service.postChannelNewConversation(params.channelUuid, request).retryWhen(new FunctionAdapter(3, PostNewChannelConversationRetry.INSTANCE));
        }

        // Reached on both branches, so the trace is always closed.
        trace.stop();
        return result;
    }
}
