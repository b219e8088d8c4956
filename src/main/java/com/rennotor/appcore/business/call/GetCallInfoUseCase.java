/*
 * Turns CallInfoParams into a Single that requests call info through the API service, retrying via
 * GetCallInfoErrorHandler. A null argument yields a Single built from ErrorSupplier instead.
 */
package com.rennotor.appcore.business.call;

import com.rennotor.appcore.business.account.ErrorSupplier;
import com.rennotor.appcore.network.RingoverApiService;
import com.google.firebase.perf.metrics.Trace;

import usecase.UseCase;

import tracing.PerformanceTracer;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

public final class GetCallInfoUseCase extends UseCase {
    /**
     * The constructor fixes both paging values at 1, so every request asks for page 1 with a page
     * size of 1.
     */
    public final int pageNumber;
    public final int pageSize;
    public final RingoverApiService apiService;

    @Override
    public final Single createSingle(Object o) {
        CallInfoParams params = (CallInfoParams) o;
        Trace intent = PerformanceTracer.startTrace("onGetCallInfoUseCaseTrace");
        Single single = null;
        if (params != null) {
            // The trailing 0 is passed through unchanged. Kind 12 routes the handler's result
            // through the Publisher cast that retryWhen needs.
            single = this.apiService.getCallInfo(params.ringoverCallId, params.callDir, this.pageNumber, this.pageSize, 0).retryWhen(new CallbackWrapper(12, GetCallInfoErrorHandler.INSTANCE));
        }
        if (single == null) {
            ErrorSupplier errorSupplier = new ErrorSupplier(20);
            single = new io.reactivex.internal.operators.single.f_2(errorSupplier, 0);
        }
        intent.stop();
        return single;
    }


    public GetCallInfoUseCase(RingoverApiService service) {
        super(1);
        this.pageNumber = 1;
        this.pageSize = 1;
        Intrinsics.checkNotNullParameter(service, "service");
        this.apiService = service;
    }
}
