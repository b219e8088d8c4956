/*
 * Offers two entry points. The UseCase override checks that its argument is non-null and then
 * always returns a Single failing with ErrorSupplier(15), without calling the service. The
 * overload taking a URL and a token calls the service's introspect endpoint with retries, so
 * callers that need a real response must use that overload.
 */
package com.rennotor.appcore.business.auth;


import com.rennotor.appcore.business.account.ErrorSupplier;
import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.appcore.network.RingoverApiService;
import com.google.firebase.perf.metrics.Trace;

import io.reactivex.internal.operators.single.SingleError;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;
import tracing.PerformanceTracer;
import usecase.UseCase;

public final class IntrospectRequestUseCase extends UseCase {
    public final RingoverApiService service;

    @Override
    public final Single createSingle(Object obj) {
        // A null argument throws here synchronously instead of becoming a stream error.
        Intrinsics.checkNotNullParameter(obj, "params");
        Trace startTrace = PerformanceTracer.startTrace("onIntrospectRequestUseCaseTrace");
        SingleError result = new SingleError(new ErrorSupplier(15));
        startTrace.stop();
        return result;
    }

    /**
     * Introspects the token at the given URL. Failures are retried as IntrospectErrorsMapper
     * decides: up to three attempts a second apart, malformed JSON at once.
     */
    public final Single<RingoverApiResponse.OAuthIntrospectResponse> createSingle(String url, String token) {
        Trace startTrace = PerformanceTracer.startTrace("onIntrospectRequestUseCaseTrace");
        Single<RingoverApiResponse.OAuthIntrospectResponse> result = service.introspect(url, token)
                .retryWhen(IntrospectErrorsMapper.INSTANCE::invoke);
        // Stopped before the returned Single is subscribed, so the trace does not time the request
        // itself.
        startTrace.stop();
        return result;
    }

    public IntrospectRequestUseCase(RingoverApiService ringoverApiService) {
        super(1);
        Intrinsics.checkNotNullParameter(ringoverApiService, "service");
        this.service = ringoverApiService;
    }
}
