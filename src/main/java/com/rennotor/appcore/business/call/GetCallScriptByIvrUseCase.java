/*
 * Builds a Single that loads a call script by IVR id, retries through
 * GetCallScriptByIvrErrorHandler, then wraps the result with GetCallScriptByIvrFallback. Null
 * params short-circuit to a Single built from ErrorSupplier.
 */
package com.rennotor.appcore.business.call;

import com.rennotor.appcore.network.RingoverApiService;
import com.google.firebase.perf.metrics.Trace;

import usecase.UseCase;

import tracing.PerformanceTracer;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.internal.operators.flowable.z_2;

import io.reactivex.Single;

import com.rennotor.appcore.business.account.ErrorSupplier;

public final class GetCallScriptByIvrUseCase extends UseCase {
    public final RingoverApiService apiService;

    @Override
    public final Single createSingle(Object o) {
        IvrParams params = (IvrParams) o;
        Trace intent = PerformanceTracer.startTrace("onGetCallScriptByIvrUseCaseTrace");
        // The early return stops the trace itself, because the stop call on the normal path is
        // never reached from this branch.
        if (params == null) {
            Single errorSingle = new io.reactivex.internal.operators.single.f_2(new ErrorSupplier(21), 0);
            intent.stop();
            return errorSingle;
        }
        Single onErrorStepContinue = this.apiService.getCallScriptByIvr(params.ivrId).retryWhen(new CallbackWrapper(13, GetCallScriptByIvrErrorHandler.INSTANCE));
        // Kind 14 makes CallbackWrapper cast the fallback's output to SingleSource, unlike the
        // Publisher cast that kind 13 applies to the retry handler.
        CallbackWrapper filter = new CallbackWrapper(14, GetCallScriptByIvrFallback.INSTANCE);
        Single singleElement = new io.reactivex.internal.operators.single.g_2(onErrorStepContinue, filter, 1);
        intent.stop();
        return singleElement;
    }


    public GetCallScriptByIvrUseCase(RingoverApiService service) {
        super(1);
        Intrinsics.checkNotNullParameter(service, "service");
        this.apiService = service;
    }
}
