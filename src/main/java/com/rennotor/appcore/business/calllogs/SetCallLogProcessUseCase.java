/*
 * Builds a Completable that sets a call's processed state through the API, converting the state to
 * its string form with processedTypeString and retrying through SetCallLogProcessRetryFunction.
 * Null params yield a Completable built from MissingParamsExceptionCallable.
 */
package com.rennotor.appcore.business.calllogs;

import usecase.UseCase;
import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.appcore.network.RingoverApiService;
import com.google.firebase.perf.metrics.Trace;

import io.reactivex.Completable;

import kotlin.jvm.internal.Intrinsics;

import tracing.PerformanceTracer;

import com.rennotor.appcore.business.contacts.FunctionAdapter;

public final class SetCallLogProcessUseCase extends UseCase {
    public final RingoverApiService apiService;

    public SetCallLogProcessUseCase(RingoverApiService service) {
        super(0);
        Intrinsics.checkNotNullParameter(service, "service");
        this.apiService = service;
    }

    @Override
    public final Completable createCompletable(Object o) {
        SetCallLogProcessParams params = (SetCallLogProcessParams) o;
        Trace trace = PerformanceTracer.startTrace("onSetCallLogProcessUseCaseTrace");
        // The state is converted to a string here, while the Completable is being built, so the
        // API call and every retry of it receive that same string.
        Completable input = params != null ? this.apiService.setCallLogProcess(params.callId, RingoverApiResponse.CallLogResponse.Companion.processedTypeString(params.processType)).retryWhen(new FunctionAdapter(17, new SetCallLogProcessRetryFunction())) : new io.reactivex.internal.operators.completable.c_2(new MissingParamsExceptionCallable(8), 1);
        trace.stop();
        return input;
    }
}
