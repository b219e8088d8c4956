/*
 * Fetches the call price for a number from the API service, adding a retry policy and a
 * performance trace around building the request. Null params yield a Single built from an error
 * supplier instead.
 */
package com.rennotor.appcore.business.dialer;

import com.rennotor.appcore.network.RingoverApiService;
import com.google.firebase.perf.metrics.Trace;

import usecase.UseCase;

import io.reactivex.internal.operators.single.f_2;

import com.rennotor.appcore.business.account.ErrorSupplier;

import tracing.PerformanceTracer;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

public final class GetPriceForNumberUseCase extends UseCase {
    public final RingoverApiService apiService;

    public GetPriceForNumberUseCase(RingoverApiService service) {
        super(1);
        Intrinsics.checkNotNullParameter(service, "service");
        this.apiService = service;
    }

    @Override
    public final Single createSingle(Object o) {
        PriceForNumberParams params = (PriceForNumberParams) o;
        // The trace stops before the Single is returned, so it times only this method and none of
        // the work done after subscription.
        Trace trace = PerformanceTracer.startTrace("onGetPriceForNumberUseCaseTrace");
        // retryWhen resubscribes to the request according to the shared retry policy each time it
        // errors.
        Single single = params != null ? this.apiService.getPriceForNumber(params.number, params.from, params.language).retryWhen((io.reactivex.functions.Function) new LambdaAdapter(GetPriceForNumberRetryWhenKt.getGetPriceForNumberRetryWhen(), 5)) : null;
        if (single == null) {
            single = new f_2(new ErrorSupplier(20), 0);
        }
        trace.stop();
        return single;
    }
}
