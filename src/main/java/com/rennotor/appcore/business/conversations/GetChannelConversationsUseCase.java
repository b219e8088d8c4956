/*
 * Builds the Single that lists a channel's conversations. The channel and the query map from
 * ChannelMapParams go to RingoverApiService, and the call is retried through a ReactiveMapper over
 * GetChannelConversationsUseCaseErrorPipeline, with no further mapping after the retry. Null
 * params take the MissingParamsExceptionCallable branch.
 */
package com.rennotor.appcore.business.conversations;

import com.rennotor.appcore.business.calllogs.MissingParamsExceptionCallable;
import com.rennotor.appcore.network.RingoverApiService;
import com.rennotor.ringover.ui.conversations.components.ReactiveMapper;
import com.google.firebase.perf.metrics.Trace;

import app.params.ChannelMapParams;
import io.reactivex.Single;
import tracing.PerformanceTracer;
import usecase.UseCase;

import java.util.HashMap;

public final class GetChannelConversationsUseCase extends UseCase {
    public final RingoverApiService apiService;

    @Override
    public final Single createSingle(Object o) {
        ChannelMapParams params = (ChannelMapParams) o;
        final Trace bindTextTrace = PerformanceTracer.startTrace("onGetChannelConversationsUseCaseTrace");
        Single andBoundOn;
        if (params != null) {
            // The map is forwarded unchanged, so its keys and values are whatever the caller put
            // in ChannelMapParams.
            HashMap map = params.map;

            andBoundOn =
                    apiService.getChannelConversations(params.channel, map)
                            .retryWhen(new ReactiveMapper(15, GetChannelConversationsUseCaseErrorPipeline.INSTANCE));
        } else {
            MissingParamsExceptionCallable missingParams = new MissingParamsExceptionCallable(27);
            andBoundOn = new io.reactivex.internal.operators.single.f_2(missingParams, 0);
        }
        // Stopping here means the trace covers only building the chain.
        bindTextTrace.stop();
        return andBoundOn;
    }

    public GetChannelConversationsUseCase(RingoverApiService service) {
        super(1);
        this.apiService = service;
    }
}
