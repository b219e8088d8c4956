/*
 * Follows the same shape as the IVR variant but is keyed by CallScriptParams.uuId: it fetches the
 * call script, retries through GetCallScriptErrorHandler and wraps the result with
 * GetCallScriptFallback. Null params give a Single built from ErrorSupplier.
 */
package com.rennotor.appcore.business.call;

import com.rennotor.appcore.business.account.ErrorSupplier;
import com.rennotor.appcore.network.RingoverApiService;
import com.google.firebase.perf.metrics.Trace;

import usecase.UseCase;

import tracing.PerformanceTracer;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.internal.operators.flowable.z_2;

import io.reactivex.Single;

public final class GetCallScriptUseCase extends UseCase {
    public final RingoverApiService apiService;

    @Override
    public final Single createSingle(Object o) {
        CallScriptParams params = (CallScriptParams) o;
        Trace intent = PerformanceTracer.startTrace("onGetCallScriptUseCaseTrace");
        // Only a null params object takes this branch; params whose uuId is null still go to the
        // API call.
        if (params == null) {
            Single errorSingle = new io.reactivex.internal.operators.single.f_2(new ErrorSupplier(22), 0);
            intent.stop();
            return errorSingle;
        }
        Single filter = this.apiService.getCallScript(params.uuId).retryWhen(new CallbackWrapper(15, GetCallScriptErrorHandler.INSTANCE));
        // Kind 16 selects the SingleSource cast, so GetCallScriptFallback must return a
        // SingleSource or the cast fails when it is applied.
        CallbackWrapper consumer = new CallbackWrapper(16, GetCallScriptFallback.INSTANCE);
        Single singleElement = new io.reactivex.internal.operators.single.g_2(filter, consumer, 1);
        intent.stop();
        return singleElement;
    }


    public GetCallScriptUseCase(RingoverApiService service) {
        super(1);
        Intrinsics.checkNotNullParameter(service, "service");
        this.apiService = service;
    }
}
