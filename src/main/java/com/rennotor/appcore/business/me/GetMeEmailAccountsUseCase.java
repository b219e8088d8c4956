/*
 * Builds the Single that requests getUserEmailAccounts from the API service, applies retryWhen
 * with the policy from GetMeEmailAccountsRetryWhenKt wrapped as FunctionAdapter(6, ...), and hands
 * that Single to g_2 with the function from GetMeEmailAccountsErrorFallbackKt wrapped as
 * FunctionAdapter(7, ...). The input argument is not read.
 */
package com.rennotor.appcore.business.me;

import usecase.UseCase;
import tracing.PerformanceTracer;
import com.rennotor.appcore.network.RingoverApiService;
import com.google.firebase.perf.metrics.Trace;
import core.ObservableUseCase;
import io.reactivex.internal.operators.flowable.z_2;
import io.reactivex.Single;

import com.rennotor.appcore.business.contacts.FunctionAdapter;

public final class GetMeEmailAccountsUseCase extends UseCase {

    public final RingoverApiService service;

    @Override
    public final Single createSingle(Object o) {
        Trace trace = PerformanceTracer.startTrace("onGetMeEmailAccountsUseCaseTrace");

        Single emailAccounts = this.service.getUserEmailAccounts()
                .retryWhen(new FunctionAdapter(6, GetMeEmailAccountsRetryWhenKt.getGetMeEmailAccountsRetryWhen()));

        Single result = new io.reactivex.internal.operators.single.g_2(
                emailAccounts,
                new FunctionAdapter(7, GetMeEmailAccountsErrorFallbackKt.getGetMeEmailAccountsErrorFallback()),
        1);

        // Nothing subscribes inside this method, so the trace covers only assembling the chain,
        // not the request itself.
        trace.stop();
        return result;
    }

    public GetMeEmailAccountsUseCase(RingoverApiService service) {
        super(1);

        ObservableUseCase.checkNotNullParameter(service, "service");
        this.service = service;
    }
}
