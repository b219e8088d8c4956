/*
 * Produces the Single for this use case: the params are first handed to c_2.y, then an f_2 is
 * built from ErrorSupplier(21), with a performance trace started and stopped around that assembly.
 */
package com.rennotor.appcore.business.me;

import android.content.Context;

import com.rennotor.appcore.business.account.ErrorSupplier;

import com.rennotor.appcore.network.CdnRingoverApiService;
import com.google.firebase.perf.metrics.Trace;

import tracing.PerformanceTracer;

import usecase.UseCase;

import core.ObservableUseCase;

import io.reactivex.Single;

public final class GetMeMessageUseCase extends UseCase {
    public final CdnRingoverApiService cdnService;

    @Override
    public final Single createSingle(Object params) {
        android.support.v4.media.c_2.y(params);
        Trace trace = PerformanceTracer.startTrace("onGetMeMessageUseCaseTrace");
        Single result = new io.reactivex.internal.operators.single.f_2(new ErrorSupplier(21), 0);
        trace.stop();
        return result;
    }

    public GetMeMessageUseCase(Context context, CdnRingoverApiService service) {
        super(1);
        // The context is only null-checked; the service is the one argument kept in a field.
        ObservableUseCase.checkNotNullParameter(context, "context");
        ObservableUseCase.checkNotNullParameter(service, "service");
        this.cdnService = service;
    }
}
