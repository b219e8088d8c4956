/*
 * Builds a Completable that deletes an external contact by id through the contact service. If the
 * call fails, its errors go through retryWhen to DeleteExternalContactRetryFlow, which decides
 * whether to retry. Given null params, it returns a Completable built from a
 * MissingParamsExceptionCallable and never calls the service. Unlike the Single use cases, the
 * reply is not mapped, because a Completable carries no value.
 */
package com.rennotor.appcore.business.contacts;

import com.rennotor.appcore.business.calllogs.MissingParamsExceptionCallable;
import com.rennotor.appcore.network.RingoverApiContactService;

import tracing.PerformanceTracer;
import io.reactivex.Completable;
import usecase.UseCase;

public final class DeleteExternalContactUseCase extends UseCase {

    public final RingoverApiContactService service;

    public DeleteExternalContactUseCase(RingoverApiContactService service) {
        // Passes 0 to the base class, where the use cases that return a Single pass 1.
        super(0);
        this.service = service;
    }

    @Override
    public final Completable createCompletable(Object o) {
        DeleteExternalContactParams deleteExternalContactParams = (DeleteExternalContactParams) o;
        var trace = PerformanceTracer.startTrace("onDeleteExternalContactUseCaseTrace");
        io.reactivex.Completable completable;
        if (deleteExternalContactParams != null) {
            completable = service
                    .deleteContact(deleteExternalContactParams.id)
                    .retryWhen(new FunctionAdapter(15, DeleteExternalContactRetryFlow.INSTANCE));
        } else {
            // The null-params path never touches the service field.
            completable = new io.reactivex.internal.operators.completable.c_2(new MissingParamsExceptionCallable(11), 1);
        }
        trace.stop();
        return completable;
    }

}
