/*
 * Builds a Single that asks the API to translate a list of transcription texts from a source
 * language to a target language, retrying through GetTranscriptionTranslateRetryFunction by way of
 * retryWhen. Null params instead give a Single built from MissingParamsExceptionCallable.
 */
package com.rennotor.appcore.business.calllogs;

import usecase.UseCase;
import com.rennotor.appcore.network.RingoverApiService;
import com.google.firebase.perf.metrics.Trace;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import tracing.PerformanceTracer;

import com.rennotor.appcore.business.contacts.FunctionAdapter;

public final class GetTranscriptionTranslateUseCase extends UseCase {
    public final RingoverApiService apiService;

    public GetTranscriptionTranslateUseCase(RingoverApiService service) {
        super(1);
        Intrinsics.checkNotNullParameter(service, "service");
        this.apiService = service;
    }

    @Override
    public final Single createSingle(Object o) {
        TranscriptionTranslateParams params = (TranscriptionTranslateParams) o;
        Trace trace = PerformanceTracer.startTrace("onGetTranscriptionTranslateUseCase");
        // retryWhen resubscribes to the API Single whenever the retry function allows it, so each
        // retry sends the request again with the same source, target and texts.
        Single observable = params == null ? new io.reactivex.internal.operators.single.f_2(new MissingParamsExceptionCallable(6), 0) : this.apiService.getTranscriptionTranslate(params.source, params.target, params.texts).retryWhen(new FunctionAdapter(15, new GetTranscriptionTranslateRetryFunction()));
        trace.stop();
        return observable;
    }
}
