/*
 * Turns a ModifyExternalContactParams into a Completable that sends the contact map for that id to
 * the contact service. Retries are decided by ModifyExternalContactRetryFlow through
 * FunctionAdapter tag 3. A null input builds a c_2 around MissingParamsExceptionCallable tag 16
 * instead, and no request is made.
 */
package com.rennotor.appcore.business.contacts;

import usecase.UseCase;

import tracing.PerformanceTracer;

import com.rennotor.appcore.business.calllogs.MissingParamsExceptionCallable;
import com.rennotor.appcore.network.RingoverApiContactService;
import com.google.firebase.perf.metrics.Trace;

import e7.Intrinsics;

import io.reactivex.internal.operators.completable.c_2;

import io.reactivex.Completable;

import java.util.HashMap;

public final class ModifyExternalContactUseCase extends UseCase {
    public final RingoverApiContactService service;

    public ModifyExternalContactUseCase(RingoverApiContactService service) {
        super(0);
        Intrinsics.l(service, "service");
        this.service = service;
    }

    @Override
    public final Completable createCompletable(Object input) {
        // A non-null input of another type throws ClassCastException here, before the trace
        // starts.
        ModifyExternalContactParams params = (ModifyExternalContactParams) input;
        Trace trace = PerformanceTracer.startTrace("onModifyExternalContactUseCaseTrace");
        io.reactivex.Completable completable;
        if (params != null) {
            HashMap contact = params.contact;
            completable = service.modifyContact(params.contactId, contact).retryWhen(new FunctionAdapter(3, ModifyExternalContactRetryFlow.INSTANCE));
        } else {
            MissingParamsExceptionCallable callable = new MissingParamsExceptionCallable(16);
            completable = new c_2(callable, 1);
        }
        // Stopped on both branches before returning, so it covers only assembly of the
        // Completable.
        trace.stop();
        return completable;
    }
}
