/*
 * Builds the request for adding an external contact. The contact map goes to the service's
 * addContact call. RxJava's retryWhen hands that call's errors to AddExternalContactRetryFlow,
 * which decides whether the call is subscribed again. The reply then goes through
 * AddExternalContactIdMapper. Without params the service is never called, and a Single built from
 * a MissingParamsExceptionCallable is returned instead.
 */
package com.rennotor.appcore.business.contacts;

import com.rennotor.appcore.business.calllogs.MissingParamsExceptionCallable;
import com.rennotor.appcore.network.RingoverApiContactService;

import io.reactivex.internal.operators.flowable.z_2;

import tracing.PerformanceTracer;
import io.reactivex.Single;
import usecase.UseCase;

public final class AddExternalContactUseCase extends UseCase {

    public final RingoverApiContactService service;

    public AddExternalContactUseCase(RingoverApiContactService service) {
        super(1);
        this.service = service;
    }

    @Override
    public final Single createSingle(Object o) {
        ContactParams contactParams = (ContactParams) o;
        var trace = PerformanceTracer.startTrace("onAddExternalContactUseCaseTrace");
        Single single;
        if (contactParams != null) {
            Single flowable = service
                    .addContact(contactParams.contact)
                    .retryWhen(new FunctionAdapter(13, AddExternalContactRetryFlow.INSTANCE));
            FunctionAdapter mapper = new FunctionAdapter(14, AddExternalContactIdMapper.INSTANCE);
            // The final argument 2 differs from the 1 used by the team-member use cases and the 0
            // used by GetExternalContactsFromNumbersUseCase.
            single = new io.reactivex.internal.operators.single.g_2(flowable, mapper, 2);
        } else {
            single = new io.reactivex.internal.operators.single.f_2(new MissingParamsExceptionCallable(10), 0);
        }
        // The trace times only the statements in this method, not any work done when the returned
        // Single is later subscribed.
        trace.stop();
        return single;
    }
}
