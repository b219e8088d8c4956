/*
 * Turns UpdateMeParams into a Completable: null params give a c_2 built from ErrorSupplier(22);
 * otherwise the params become a request map sent through service.updateUser and retried with the
 * policy from UpdateMeRetryWhenKt as FunctionAdapter(11, ...). A trace surrounds the assembly.
 */
package com.rennotor.appcore.business.me;

import com.rennotor.appcore.network.RingoverApiService;
import com.google.firebase.perf.metrics.Trace;

import tracing.PerformanceTracer;

import com.rennotor.appcore.business.account.ErrorSupplier;

import usecase.UseCase;

import core.ObservableUseCase;

import java.util.HashMap;

import io.reactivex.Completable;

import com.rennotor.appcore.business.contacts.FunctionAdapter;

public final class UpdateMeUseCase extends UseCase {

    public final RingoverApiService service;

    @Override
    public final Completable createCompletable(Object o) {
        // A non-null argument of any other type throws ClassCastException here, before the trace
        // starts.
        UpdateMeParams updateMeParams = (UpdateMeParams) o;
        Completable completable;
        Trace trace = PerformanceTracer.startTrace("onUpdateMeUseCaseTrace");

        if (updateMeParams == null) {
            completable = new io.reactivex.internal.operators.completable.c_2(new ErrorSupplier(22), 1);
        } else {
            HashMap hashMap = new HashMap();
            hashMap.put("field", updateMeParams.field);
            hashMap.put("value", updateMeParams.value);
            String type = updateMeParams.type;
            // A null type is left out of the map rather than stored as a null entry, so params
            // with value true, field "x" and type null yield {field=x, value=true}.
            if (type != null) {
                hashMap.put("type", type);
            }
            completable = this.service.updateUser(hashMap)
                    .retryWhen(new FunctionAdapter(11, UpdateMeRetryWhenKt.getUpdateMeRetryWhen()));
        }

        trace.stop();
        return completable;
    }

    public UpdateMeUseCase(RingoverApiService ringoverApiService) {
        super(0);
        ObservableUseCase.checkNotNullParameter(ringoverApiService, "service");
        this.service = ringoverApiService;
    }
}
