/*
 * Updates a message in a conversation, given the conversation id, the message id and a request,
 * and returns a Completable. UpdateConversationMessageRetry decides retries through
 * FunctionAdapter tag 6. When params is null, a c_2 built from StatsCallsFiltersCallable tag 15 is
 * returned and the service is not called.
 */
package com.rennotor.appcore.business.conversations;

import app.params.StatsCallsFiltersCallable;
import params.UpdateConversationMessageParams;

import usecase.UseCase;

import tracing.PerformanceTracer;

import com.rennotor.appcore.network.RingoverApiService;
import com.rennotor.appcore.business.contacts.FunctionAdapter;
import com.google.firebase.perf.metrics.Trace;

import e7.Intrinsics;

import io.reactivex.internal.operators.completable.c_2;

import io.reactivex.Completable;

public final class UpdateConversationMessageUseCase extends UseCase {
    public final RingoverApiService service;

    public UpdateConversationMessageUseCase(RingoverApiService service) {
        super(0);
        Intrinsics.l(service, "service");
        this.service = service;
    }

    @Override
    public final Completable createCompletable(Object input) {
        // The cast precedes tracing, so an input of the wrong type throws before a trace exists.
        UpdateConversationMessageParams params = (UpdateConversationMessageParams) input;
        Trace trace = PerformanceTracer.startTrace("onUpdateConversationMessageUseCaseTrace");
        io.reactivex.Completable completable;
        if (params != null) {
            // Unlike the channel variant, the message id comes from params rather than from the
            // request.
            completable = service.updateConversationMessage(params.conversationId, params.messageId, params.request).retryWhen(new FunctionAdapter(6, UpdateConversationMessageRetry.INSTANCE));
        } else {
            StatsCallsFiltersCallable callable = new StatsCallsFiltersCallable(15);
            completable = new c_2(callable, 1);
        }

        // Closes the trace on both branches before the Completable is returned.
        trace.stop();
        return (Completable)completable;
    }
}
