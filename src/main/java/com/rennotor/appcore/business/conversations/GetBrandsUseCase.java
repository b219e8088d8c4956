/*
 * Fetches the brand list as a Single, ignoring the input. Retries are decided by
 * GetBrandsRetryErrors under ReactiveMapper tag 7. The resulting stream is then passed into
 * single.g_2 with GetBrandsFallback under tag 8 and flag 1.
 */
package com.rennotor.appcore.business.conversations;

import usecase.UseCase;

import tracing.PerformanceTracer;

import com.rennotor.appcore.network.RingoverApiService;
import com.rennotor.ringover.ui.conversations.components.ReactiveMapper;
import com.google.firebase.perf.metrics.Trace;

import e7.Intrinsics;

import io.reactivex.internal.operators.flowable.z_2;

import io.reactivex.Single;

public final class GetBrandsUseCase extends UseCase {
    public final RingoverApiService service;

    public GetBrandsUseCase(RingoverApiService service) {
        super(1);
        Intrinsics.l(service, "service");
        this.service = service;
    }

    @Override
    public final Single createSingle(Object input) {
        Trace trace = PerformanceTracer.startTrace("onGetBrandsUseCaseTrace");
        io.reactivex.Single brands = service.getBrands().retryWhen(new ReactiveMapper(7, GetBrandsRetryErrors.INSTANCE));
        // Built on top of the retrying stream, so GetBrandsFallback only sees what remains once
        // the retry handler has finished.
        io.reactivex.internal.operators.single.g_2 result = new io.reactivex.internal.operators.single.g_2(brands, new ReactiveMapper(8, GetBrandsFallback.INSTANCE), 1);
        // The trace ends here, before subscription, so it covers assembly only.
        trace.stop();
        return result;
    }
}
