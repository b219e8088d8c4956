/*
 * Builds the Single that fetches message templates for one number on a channel. The channel and
 * the long number from ChannelNumberParams go to RingoverApiService, and the call is retried
 * through a ReactiveMapper over GetChannelNumberTemplatesUseCaseErrorPipeline. Null params take
 * the MissingParamsExceptionCallable branch, and the trace covers only this assembly.
 */
package com.rennotor.appcore.business.conversations;

import com.rennotor.appcore.business.calllogs.MissingParamsExceptionCallable;
import com.rennotor.appcore.network.RingoverApiService;
import com.rennotor.ringover.ui.conversations.components.ReactiveMapper;
import com.google.firebase.perf.metrics.Trace;

import app.params.ChannelNumberParams;
import io.reactivex.Single;
import tracing.PerformanceTracer;
import usecase.UseCase;

public final class GetChannelNumberTemplatesUseCase extends UseCase {
    public final RingoverApiService apiService;

    @Override
    public final Single createSingle(Object o) {
        // Null passes this cast, while another type throws ClassCastException.
        ChannelNumberParams params = (ChannelNumberParams) o;
        final Trace bindTextTrace = PerformanceTracer.startTrace("onGetChannelInternalNumbersUseCaseTrace");
        Single andBoundOn;
        if (params != null) {
            // number is a primitive long, so it can never be null; it is passed on unchanged, zero
            // included.
            long l = params.number;

            andBoundOn =
                    apiService.getChannelNumberTemplates(params.channel, l)
                            .retryWhen(new ReactiveMapper(17, GetChannelNumberTemplatesUseCaseErrorPipeline.INSTANCE));
        } else {
            MissingParamsExceptionCallable missingParams = new MissingParamsExceptionCallable(29);
            andBoundOn = new io.reactivex.internal.operators.single.f_2(missingParams, 0);
        }
        bindTextTrace.stop();
        return andBoundOn;
    }

    public GetChannelNumberTemplatesUseCase(RingoverApiService service) {
        super(1);
        this.apiService = service;
    }
}
