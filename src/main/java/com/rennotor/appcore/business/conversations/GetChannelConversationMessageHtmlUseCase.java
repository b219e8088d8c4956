/*
 * Builds the Single that loads one channel conversation message as HTML. The argument's channel
 * and both uuids go to RingoverApiService, a retry handler is attached, and the result is paired
 * with a second ReactiveMapper. A null argument takes the MissingParamsExceptionCallable branch
 * instead.
 */
package com.rennotor.appcore.business.conversations;

import com.rennotor.appcore.business.calllogs.MissingParamsExceptionCallable;
import com.rennotor.appcore.network.RingoverApiService;
import com.rennotor.ringover.ui.conversations.components.ReactiveMapper;
import com.google.firebase.perf.metrics.Trace;

import app.params.ChannelConvMessageParams;
import io.reactivex.Single;
import tracing.PerformanceTracer;
import usecase.UseCase;

public final class GetChannelConversationMessageHtmlUseCase extends UseCase {
    public final RingoverApiService apiService;

    @Override
    public final Single createSingle(Object o) {
        // A non-null argument of another type throws ClassCastException here, while null passes
        // the cast.
        ChannelConvMessageParams params = (ChannelConvMessageParams) o;
        final Trace bindTextTrace = PerformanceTracer.startTrace("on GetChannelConversationEmailMessageHtmlUseCaseTrace");
        Single andBoundOn;
        if (params != null) {
            // retryWhen resubscribes to the API call each time the handler's stream emits.
            io.reactivex.Single mapped =
                    apiService.getChannelConversationMessageHtml(params.channel, params.conversationUuid, params.messageUuid)
                            .retryWhen(new ReactiveMapper(10, GetChannelMessageHtmlRetryErrors.INSTANCE));
            ReactiveMapper resultMapper = new ReactiveMapper(11, GetChannelMessageHtmlFallback.INSTANCE);
            andBoundOn = new io.reactivex.internal.operators.single.g_2(mapped, resultMapper, 1);
        } else {
            MissingParamsExceptionCallable missingParams = new MissingParamsExceptionCallable(23);
            andBoundOn = new io.reactivex.internal.operators.single.f_2(missingParams, 0);
        }
        // Stopped before returning, so the trace spans only building the chain and not any later
        // subscription.
        bindTextTrace.stop();
        return andBoundOn;

    }

    public GetChannelConversationMessageHtmlUseCase(RingoverApiService service) {
        super(1);
        this.apiService = service;
    }
}
