/*
 * Produces a Single for the next call of a power dialer campaign. It sends the API request keyed
 * by uuId, retries through NextCallRetryFlow, then applies a NextCallErrorFallback built from the
 * same params. Null params give a Single built from ErrorSupplier.
 */
package com.rennotor.appcore.business.call;

import com.rennotor.appcore.business.account.ErrorSupplier;
import com.rennotor.appcore.network.RingoverApiService;
import com.google.firebase.perf.metrics.Trace;

import usecase.UseCase;

import tracing.PerformanceTracer;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.internal.operators.flowable.z_2;

import io.reactivex.Single;

public final class GetPowerDialerCampaignNextCallUseCase extends UseCase {
    public final RingoverApiService apiService;

    @Override
    public final Single createSingle(Object o) {
        PowerDialerCampaignParams params = (PowerDialerCampaignParams) o;
        Trace intent = PerformanceTracer.startTrace("onGetPowerDialerCampaignNextCallUseCaseCaseTrace");
        if (params == null) {
            Single errorSingle = new io.reactivex.internal.operators.single.f_2(new ErrorSupplier(24), 0);
            intent.stop();
            return errorSingle;
        }
        // Kind 18 casts the retry flow's result to Publisher for retryWhen.
        Single onErrorStepContinue = this.apiService.getPowerDialerCampaignNextCall(params.uuId).retryWhen(new CallbackWrapper(18, NextCallRetryFlow.INSTANCE));
        // Unlike the singleton fallbacks of the other use cases, a new instance holding these
        // params is created on every call; kind 19 gives it the SingleSource cast.
        CallbackWrapper call = new CallbackWrapper(19, new NextCallErrorFallback(params));
        Single singleElement = new io.reactivex.internal.operators.single.g_2(onErrorStepContinue, call, 1);
        intent.stop();
        return singleElement;
    }


    public GetPowerDialerCampaignNextCallUseCase(RingoverApiService service) {
        super(1);
        Intrinsics.checkNotNullParameter(service, "service");
        this.apiService = service;
    }
}
