/*
 * Builds the Single that fetches a channel's internal numbers from RingoverApiService, using only
 * the channel in ChannelKeyParams. The call is retried through a ReactiveMapper over
 * GetChannelInternalNumbersUseCaseErrorPipeline, and null params take the
 * MissingParamsExceptionCallable branch.
 */
package com.rennotor.appcore.business.conversations;

import com.rennotor.appcore.business.calllogs.MissingParamsExceptionCallable;
import com.rennotor.appcore.network.RingoverApiService;
import com.rennotor.ringover.ui.conversations.components.ReactiveMapper;
import com.google.firebase.perf.metrics.Trace;

import app.params.ChannelKeyParams;
import io.reactivex.Single;
import tracing.PerformanceTracer;
import usecase.UseCase;

public final class GetChannelInternalNumbersUseCase extends UseCase {
    public final RingoverApiService apiService;

    @Override
    public final Single createSingle(Object o) {
        ChannelKeyParams params = (ChannelKeyParams) o;
        final Trace bindTextTrace = PerformanceTracer.startTrace("onGetChannelInternalNumbersUseCaseTrace");
        Single andBoundOn;
        if (params != null) {
            // retryWhen resubscribes to the service's Single each time the handler's stream emits,
            // so one subscription can subscribe to the call more than once.
            andBoundOn =
                    apiService.getChannelInternalNumbers(params.channel)
                            .retryWhen(new ReactiveMapper(16, GetChannelInternalNumbersUseCaseErrorPipeline.INSTANCE));
        } else {
            MissingParamsExceptionCallable missingParams = new MissingParamsExceptionCallable(28);
            andBoundOn = new io.reactivex.internal.operators.single.f_2(missingParams, 0);
        }
        bindTextTrace.stop();
        return andBoundOn;
    }

    /**
     * The base class receives 1 here, as the other Single-returning use cases do; the Completable
     * ones pass 0.
     */
    public GetChannelInternalNumbersUseCase(RingoverApiService service) {
        super(1);
        this.apiService = service;
    }
}
