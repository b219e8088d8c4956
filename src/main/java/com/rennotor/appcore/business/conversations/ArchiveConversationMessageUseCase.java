/*
 * Produces a Completable that archives one message of a conversation, identified by the
 * conversation UUID and a long message id. Retry decisions are passed to
 * ArchiveConversationMessageRetryPolicy through ReactiveMapper tag 2. A null input skips the
 * service and yields a c_2 built from MissingParamsExceptionCallable tag 17.
 */
package com.rennotor.appcore.business.conversations;

import params.ArchiveConversationMessageParams;

import usecase.UseCase;

import tracing.PerformanceTracer;

import com.rennotor.appcore.business.calllogs.MissingParamsExceptionCallable;
import com.rennotor.appcore.network.RingoverApiService;
import com.rennotor.ringover.ui.conversations.components.ReactiveMapper;
import com.google.firebase.perf.metrics.Trace;

import e7.Intrinsics;

import io.reactivex.internal.operators.completable.c_2;

import io.reactivex.Completable;

public final class ArchiveConversationMessageUseCase extends UseCase {
    public final RingoverApiService service;

    public ArchiveConversationMessageUseCase(RingoverApiService service) {
        super(0);
        Intrinsics.l(service, "service");
        this.service = service;
    }

    @Override
    public final Completable createCompletable(Object input) {
        // The cast runs before the trace starts, so an input of the wrong type throws without
        // opening a trace.
        ArchiveConversationMessageParams params = (ArchiveConversationMessageParams) input;
        Trace trace = PerformanceTracer.startTrace("onArchiveConversationMessageUseCaseCaseTrace");
        io.reactivex.Completable completable;
        if (params == null) {
            MissingParamsExceptionCallable callable = new MissingParamsExceptionCallable(17);
            completable = new c_2(callable, 1);
        } else {
            long messageId = params.messageId;
            // The service receives the conversation UUID first and the message id second.
            completable = service.archiveConversationMessage(params.conversationUuid, messageId).retryWhen(new ReactiveMapper(2, ArchiveConversationMessageRetryPolicy.INSTANCE));
        }

        // Reached on both branches, so no trace is left open when the null path is taken.
        trace.stop();
        return completable;
    }
}
