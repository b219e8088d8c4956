/*
 * Builds a Completable that sets a call log's star through the API, sending the star as a content
 * string in the body map and retrying through SetCallLogStarRetryFunction. Null params yield a
 * Completable built from MissingParamsExceptionCallable.
 */
package com.rennotor.appcore.business.calllogs;

import usecase.UseCase;
import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.appcore.network.RingoverApiService;
import com.google.firebase.perf.metrics.Trace;

import io.reactivex.Completable;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import tracing.PerformanceTracer;

import com.rennotor.appcore.business.contacts.FunctionAdapter;

public final class SetCallLogStarUseCase extends UseCase {
    public final RingoverApiService apiService;

    public SetCallLogStarUseCase(RingoverApiService service) {
        super(0);
        Intrinsics.checkNotNullParameter(service, "service");
        this.apiService = service;
    }

    @Override
    public final Completable createCompletable(Object o) {
        SetCallLogStarParams params = (SetCallLogStarParams) o;
        Trace trace = PerformanceTracer.startTrace("onSetCallLogStarUseCaseTrace");
        Completable input;
        if (params != null) {
            HashMap<String, String> map = new HashMap<>();
            // starString turns the star value into the text stored under the single "content" key.
            // The call log id travels separately as the first argument of setCallLogStar.
            map.put("content", RingoverApiResponse.CallLogResponse.Companion.starString(params.data));
            input = this.apiService.setCallLogStar(params.callLogId, map).retryWhen(new FunctionAdapter(18, new SetCallLogStarRetryFunction()));
        } else {
            input = new io.reactivex.internal.operators.completable.c_2(new MissingParamsExceptionCallable(9), 1);
        }
        trace.stop();
        return input;
    }
}
