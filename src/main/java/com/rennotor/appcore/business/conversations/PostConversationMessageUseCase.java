/*
 * Posts a message to a conversation and returns the reply as a Single. The conversation id and the
 * prepared request object are taken straight from the params. Retries go through
 * PostConversationMessageRetry under FunctionAdapter tag 2. A null input uses
 * StatsCallsFiltersCallable tag 11 inside an f_2, unlike the MissingParamsExceptionCallable used
 * by the archive and delete use cases.
 */
package com.rennotor.appcore.business.conversations;

import params.ConversationPostMessageParams;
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

public final class PostConversationMessageUseCase extends UseCase {
    public final RingoverApiService service;

    public PostConversationMessageUseCase(RingoverApiService service) {
        super(1);
        Intrinsics.l(service, "service");
        this.service = service;
    }

    @Override
    public final Single createSingle(Object input) {
        ConversationPostMessageParams params = (ConversationPostMessageParams) input;
        Trace trace = PerformanceTracer.startTrace("onPostConversationMessageUseCaseTrace");
        Single result;
        if (params == null) {
            StatsCallsFiltersCallable callable = new StatsCallsFiltersCallable(11);
            result = new f_2(callable, 0);
        } else {
            // The request is forwarded as is; nothing in it is read or altered here.
            RingoverApiRequest.ConversationPostMessageRequest request = params.request;
            result = service.postConversationMessage(params.conversationId, request).retryWhen(new FunctionAdapter(2, PostConversationMessageRetry.INSTANCE));
        }

        // Stopped on both branches before the Single is returned, so the posting itself, done on
        // subscription, is not timed.
        trace.stop();
        return result;
    }
}
