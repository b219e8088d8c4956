/*
 * Builds the Completable that sends the planning time ranges to the service, with retries passed
 * through ErrorMapper kind 29 and a SavePlanningRetryHandler. For null params it builds one from
 * ErrorSupplier kind 9 instead, whose message is "Params are mandatory".
 */
package com.rennotor.appcore.business.account;

import com.rennotor.appcore.network.RingoverApiService;
import com.google.firebase.perf.metrics.Trace;

import e7.t0_2;

import tracing.PerformanceTracer;

import usecase.UseCase;

public final class SavePlanningUseCase extends UseCase {

    public final RingoverApiService service;

    public SavePlanningUseCase(RingoverApiService service) {
        super(0);
        t0_2.l(service, "service");
        this.service = service;
    }

    @Override
    public final io.reactivex.Completable createCompletable(Object params) {
        SavePlanningParams planningParams = (SavePlanningParams) params;
        // The trace is stopped before returning, so it times only the code inside this method.
        Trace trace = PerformanceTracer.startTrace("onSavePlanningUseCaseTrace");
        io.reactivex.Completable completable = planningParams != null ? this.service.savePlanning(planningParams.planningTimeRange).retryWhen(new ErrorMapper(29, new SavePlanningRetryHandler())) : new io.reactivex.internal.operators.completable.c_2(new ErrorSupplier(9), 1);
        trace.stop();
        return completable;
    }
}
