/*
 * Assembles the Observable for the getUser request: service.getUser() goes into w_2 with the
 * policy from GetMeRetryWhenKt as FunctionAdapter(9, ...), and GetMeUserResponseHandler is wrapped
 * as FunctionAdapter(10, ...) to receive the resulting items. How the two stages are joined
 * depends on whether the w_2 is a ScalarCallable. A performance trace surrounds the assembly, and
 * any throwable leaves through sneakyThrow.
 */
package com.rennotor.appcore.business.me;

import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.appcore.network.RingoverApiService;
import com.google.firebase.perf.metrics.Trace;

import tracing.PerformanceTracer;

import core.ObservableUseCase;

import io.reactivex.internal.fuseable.ScalarCallable;

import io.reactivex.internal.operators.observable.l_2;
import io.reactivex.internal.operators.observable.w_2;
import io.reactivex.internal.operators.observable.x_2;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import com.rennotor.appcore.business.contacts.FunctionAdapter;

public final class GetMeUseCase extends ObservableUseCase {

    public final RingoverApiService service;
    public final GetMeEmailAccountsUseCase getMeEmailAccountsUseCase;

    @Override
    public final Observable createObservable(Object o) {
        try {
            Trace trace = PerformanceTracer.startTrace("onGetMeUseCaseTrace");
            Observable<RingoverApiResponse.UserResponse> user = this.service.getUser();
            FunctionAdapter userMapper = new FunctionAdapter(9, GetMeRetryWhenKt.getGetMeRetryWhen());
            w_2 mappedUser = new w_2(user, userMapper);
            // The handler receives this use case itself, whose public fields include service and
            // getMeEmailAccountsUseCase.
            GetMeUserResponseHandler emailAccountsLambda = new GetMeUserResponseHandler(this);
            FunctionAdapter emailAccountsMapper = new FunctionAdapter(10, emailAccountsLambda);
            // RxJava's global default buffer size, 128 unless the rx2.buffer-size system property
            // sets another value; only the non-scalar branch passes it to l_2.
            int bufferSize = Flowable.bufferSize();
            com.bumptech.glide.d_2.I(Integer.MAX_VALUE, "maxConcurrency");
            com.bumptech.glide.d_2.I(bufferSize, "bufferSize");
            Observable userResponseObservableWrapper;
            // A scalar source is mapped directly instead of being subscribed to.
            if ((Object) mappedUser instanceof ScalarCallable) {
                Object value = ((ScalarCallable) (Object) mappedUser).call();
                // A null scalar value selects the shared k_2.c instance instead of building an
                // x_2.
                userResponseObservableWrapper = value == null
                        ? (Observable) io.reactivex.internal.operators.observable.k_2.c
                        : (Observable) new x_2(emailAccountsMapper, value);
            } else {
                userResponseObservableWrapper = new l_2(mappedUser, emailAccountsMapper, bufferSize);
            }
            trace.stop();
            return userResponseObservableWrapper;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public GetMeUseCase(
            RingoverApiService service,
            GetMeEmailAccountsUseCase getMeEmailAccountsUseCase
    ) {
        super();

        ObservableUseCase.checkNotNullParameter(service, "service");
        ObservableUseCase.checkNotNullParameter(getMeEmailAccountsUseCase, "getMeEmailAccountsUseCase");
        this.service = service;
        this.getMeEmailAccountsUseCase = getMeEmailAccountsUseCase;
    }

    // Rethrows any throwable unchanged, including checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased, so no ClassCastException occurs and the same
        // object is thrown; the RuntimeException return type lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
