/*
 * Turns UpdateSnoozeParams into a Completable: non-null params call service.updateSnooze and retry
 * with the policy from UpdateSnoozeRetryWhenKt as FunctionAdapter(12, ...), while null params give
 * a c_2 built from ErrorSupplier(23). A trace surrounds the assembly.
 */
package com.rennotor.appcore.business.me;

import com.rennotor.appcore.network.RingoverApiService;
import com.google.firebase.perf.metrics.Trace;

import tracing.PerformanceTracer;

import com.rennotor.appcore.business.account.ErrorSupplier;

import usecase.UseCase;

import core.ObservableUseCase;

import io.reactivex.Completable;

import com.rennotor.appcore.business.contacts.FunctionAdapter;

public final class UpdateSnoozeUseCase extends UseCase {

    public final RingoverApiService service;

    @Override
    public final Completable createCompletable(Object o) {
        // A non-null argument of another type throws ClassCastException before the trace starts.
        UpdateSnoozeParams updateSnoozeParams = (UpdateSnoozeParams) o;
        Completable completable;
        Trace trace = PerformanceTracer.startTrace("onUpdateSnoozeUseCaseTrace");

        if (updateSnoozeParams != null) {
            // The first two arguments are the same fixed strings on every call; only type and
            // value come from the params.
            completable = this.service.updateSnooze("snooze", "SNOOZE", updateSnoozeParams.type, updateSnoozeParams.value)
                    .retryWhen(new FunctionAdapter(12, UpdateSnoozeRetryWhenKt.getUpdateSnoozeRetryWhen()));
        } else {
            completable = new io.reactivex.internal.operators.completable.c_2(new ErrorSupplier(23), 1);
        }

        trace.stop();
        return completable;
    }

    public UpdateSnoozeUseCase(RingoverApiService ringoverApiService) {
        super(0);
        ObservableUseCase.checkNotNullParameter(ringoverApiService, "service");
        this.service = ringoverApiService;
    }
}
