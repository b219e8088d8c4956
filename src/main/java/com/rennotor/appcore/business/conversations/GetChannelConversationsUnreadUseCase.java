/*
 * Builds the Observable of a channel's unread conversations. The channel from ChannelParams goes
 * to RingoverApiService, and the resulting stream is handed to an operator together with a
 * ReactiveMapper over GetChannelConversationsUnreadUseCaseErrorPipeline. Unlike the Single use
 * cases here, no retryWhen is attached. Null params take the MissingParamsExceptionCallable
 * branch.
 */
package com.rennotor.appcore.business.conversations;

import com.rennotor.appcore.business.calllogs.MissingParamsExceptionCallable;
import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.appcore.network.RingoverApiService;
import com.rennotor.ringover.ui.conversations.components.ReactiveMapper;
import com.google.firebase.perf.metrics.Trace;

import core.ObservableUseCase;
import app.params.ChannelParams;
import io.reactivex.Observable;
import tracing.PerformanceTracer;

public final class GetChannelConversationsUnreadUseCase extends ObservableUseCase {
    public final RingoverApiService apiService;

    @Override
    public final Observable createObservable(Object o) {
        // Null passes this cast, but a non-null object of another type throws ClassCastException.
        ChannelParams params = (ChannelParams) o;
        final Trace bindTextTrace = PerformanceTracer.startTrace("onGetChannelConversationsUnreadUseCaseTrace");
        Observable andBoundOn;
        if (params != null) {
            Observable<RingoverApiResponse.ChannelConversationsUnreadResponse> channelConversationsUnread =
                    apiService.getChannelConversationsUnread(params.channel);
            ReactiveMapper mapper = new ReactiveMapper(14, GetChannelConversationsUnreadUseCaseErrorPipeline.INSTANCE);
            andBoundOn = new io.reactivex.internal.operators.observable.w_2(channelConversationsUnread, mapper);
        } else {
            // A null argument does not throw from this method; the returned Observable is built
            // from this callable instead.
            MissingParamsExceptionCallable missingParams = new MissingParamsExceptionCallable(26);
            andBoundOn = new io.reactivex.internal.operators.observable.c_2(missingParams, 1);
        }
        bindTextTrace.stop();
        return andBoundOn;

    }

    public GetChannelConversationsUnreadUseCase(RingoverApiService service) {
        super();
        this.apiService = service;
    }
}
