/*
 * Deletes a whole channel conversation, given the channel id and the conversation UUID, and
 * returns a Completable. Retries go through DeleteChannelConversationRetryPolicy under
 * ReactiveMapper tag 6. When params is null, a c_2 built from MissingParamsExceptionCallable tag
 * 21 is returned and the service is not called.
 */
package com.rennotor.appcore.business.conversations;

import params.DeleteChannelConversationParams;

import usecase.UseCase;

import tracing.PerformanceTracer;

import com.rennotor.appcore.business.calllogs.MissingParamsExceptionCallable;
import com.rennotor.appcore.network.RingoverApiService;
import com.rennotor.ringover.ui.conversations.components.ReactiveMapper;
import com.google.firebase.perf.metrics.Trace;

import e7.Intrinsics;

import io.reactivex.internal.operators.completable.c_2;

import io.reactivex.Completable;

public final class DeleteChannelConversationUseCase extends UseCase {
    public final RingoverApiService service;

    public DeleteChannelConversationUseCase(RingoverApiService service) {
        super(0);
        Intrinsics.l(service, "service");
        this.service = service;
    }

    @Override
    public final Completable createCompletable(Object input) {
        DeleteChannelConversationParams params = (DeleteChannelConversationParams) input;
        Trace trace = PerformanceTracer.startTrace("onDeleteChannelConversationUseCaseTrace");
        io.reactivex.Completable completable;
        if (params == null) {
            MissingParamsExceptionCallable callable = new MissingParamsExceptionCallable(21);
            completable = new c_2(callable, 1);
        } else {
            String uuid = params.uuid;
            // The channel id comes before the conversation UUID in the service call.
            completable = service.deleteChannelConversation(params.channelId, uuid).retryWhen(new ReactiveMapper(6, DeleteChannelConversationRetryPolicy.INSTANCE));
        }

        // Ends the trace on both branches before the Completable is handed back.
        trace.stop();
        return completable;
    }
}
