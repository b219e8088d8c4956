/*
 * Deletes one message from a channel conversation and returns a Completable for the outcome. The
 * request needs three identifiers from the params: channel UUID, conversation UUID and message
 * UUID, in that order. DeleteChannelConversationMessageRetryPolicy decides retries through
 * ReactiveMapper tag 5. Null params build a c_2 from MissingParamsExceptionCallable tag 20.
 */
package com.rennotor.appcore.business.conversations;

import params.DeleteChannelConversationMessageParams;

import usecase.UseCase;

import tracing.PerformanceTracer;

import com.rennotor.appcore.business.calllogs.MissingParamsExceptionCallable;
import com.rennotor.appcore.network.RingoverApiService;
import com.rennotor.ringover.ui.conversations.components.ReactiveMapper;
import com.google.firebase.perf.metrics.Trace;

import e7.Intrinsics;

import io.reactivex.internal.operators.completable.c_2;

import io.reactivex.Completable;

public final class DeleteChannelConversationMessageUseCase extends UseCase {
    public final RingoverApiService service;

    public DeleteChannelConversationMessageUseCase(RingoverApiService service) {
        super(0);
        Intrinsics.l(service, "service");
        this.service = service;
    }

    @Override
    public final Completable createCompletable(Object input) {
        DeleteChannelConversationMessageParams params = (DeleteChannelConversationMessageParams) input;
        Trace trace = PerformanceTracer.startTrace("onDeleteChannelConversationMessageUseCaseTrace");
        io.reactivex.Completable completable;
        if (params == null) {
            MissingParamsExceptionCallable callable = new MissingParamsExceptionCallable(20);
            completable = new c_2(callable, 1);
        } else {
            // Argument order matters here, since all three ids are strings and a swap would still
            // compile.
            completable = service.deleteChannelConversationMessage(params.channelUuid, params.conversationUuid, params.messageUuid).retryWhen(new ReactiveMapper(5, DeleteChannelConversationMessageRetryPolicy.INSTANCE));
        }

        // Called after either branch, so every started trace is stopped before return.
        trace.stop();
        return completable;
    }
}
