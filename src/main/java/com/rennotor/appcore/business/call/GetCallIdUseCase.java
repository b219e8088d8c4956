/*
 * Turns a CallIdParams into a Single that fetches the call id through the API service, with
 * retries driven by GetCallIdErrorHandler. A null argument yields a Single built from
 * ErrorSupplier instead.
 */
package com.rennotor.appcore.business.call;

import com.rennotor.appcore.business.account.ErrorSupplier;
import com.rennotor.appcore.network.RingoverApiService;
import com.google.firebase.perf.metrics.Trace;

import usecase.UseCase;

import tracing.PerformanceTracer;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

public final class GetCallIdUseCase extends UseCase {

    public final RingoverApiService apiService;

    @Override
    public final Single createSingle(Object o) {
        CallIdParams params = (CallIdParams) o;
        // The trace is stopped before the Single is returned, so it spans only the building of the
        // chain, not its subscription.
        Trace intent = PerformanceTracer.startTrace("onGetCallIdUseCaseTrace");
        Single single = null;
        if (params != null) {
            // Kind 11 makes CallbackWrapper cast the handler's result to Publisher, the type
            // retryWhen expects.
            single = this.apiService.getCallId(params.id).retryWhen(new CallbackWrapper(11, GetCallIdErrorHandler.INSTANCE));
        }
        if (single == null) {
            ErrorSupplier errorSupplier = new ErrorSupplier(19);
            single = new io.reactivex.internal.operators.single.f_2(errorSupplier, 0);
        }
        intent.stop();
        return single;
    }

    public GetCallIdUseCase(RingoverApiService service) {
        super(1);
        Intrinsics.checkNotNullParameter(service, "service");
        this.apiService = service;
    }
}
