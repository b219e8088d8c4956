/*
 * Posts a user push SMS message built entirely from params.request and returns a Single.
 * PostUserPushSmsMessageRetry governs retries under FunctionAdapter tag 4. A null input yields an
 * f_2 built from StatsCallsFiltersCallable tag 13 instead of a service call.
 */
package com.rennotor.appcore.business.conversations;

import params.PostUserPushSmsMessageParams;
import app.params.StatsCallsFiltersCallable;

import usecase.UseCase;

import tracing.PerformanceTracer;

import com.rennotor.appcore.network.RingoverApiService;
import com.rennotor.appcore.business.contacts.FunctionAdapter;
import com.google.firebase.perf.metrics.Trace;

import e7.Intrinsics;

import io.reactivex.internal.operators.single.f_2;

import io.reactivex.Single;

public final class PostUserPushSmsMessageUseCase extends UseCase {
    public final RingoverApiService service;

    public PostUserPushSmsMessageUseCase(RingoverApiService service) {
        super(1);
        Intrinsics.l(service, "service");
        this.service = service;
    }

    @Override
    public final Single createSingle(Object input) {
        PostUserPushSmsMessageParams params = (PostUserPushSmsMessageParams) input;
        Trace trace = PerformanceTracer.startTrace("onPostUserPushSmsMessageUseCaseTrace");
        Single result;
        if (params == null) {
            StatsCallsFiltersCallable callable = new StatsCallsFiltersCallable(13);
            result = new f_2(callable, 0);
        } else {
            // Only the request is sent; unlike the conversation posts, no separate id is passed.
            result = service.postUserPushSmsMessage(params.request).retryWhen(new FunctionAdapter(4, PostUserPushSmsMessageRetry.INSTANCE));
        }

        // Stopped before return on both paths, so it times only building the Single.
        trace.stop();
        return result;
    }
}
