/*
 * Builds a Completable that removes a tag from a call through the API, sending the tag as a
 * type/id body map and retrying through RemoveCallLogTagRetryFunction. Without params it returns a
 * Completable built from MissingParamsExceptionCallable.
 */
package com.rennotor.appcore.business.calllogs;

import usecase.UseCase;
import com.rennotor.appcore.network.RingoverApiService;
import com.google.firebase.perf.metrics.Trace;

import io.reactivex.Completable;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import tracing.PerformanceTracer;

import com.rennotor.appcore.business.contacts.FunctionAdapter;

public final class RemoveCallLogTagUseCase extends UseCase {
    public final RingoverApiService apiService;

    public RemoveCallLogTagUseCase(RingoverApiService service) {
        super(0);
        Intrinsics.checkNotNullParameter(service, "service");
        this.apiService = service;
    }

    @Override
    public final Completable createCompletable(Object o) {
        RemoveCallLogTagParams params = (RemoveCallLogTagParams) o;
        Trace trace = PerformanceTracer.startTrace("onRemoveCallLogTagUseCaseTrace");
        Completable deleteRx;
        if (params != null) {
            // The body names what to remove: type is always "tag" and id is the tag id, giving for
            // example {type=tag, id=17}.
            HashMap<String, String> map = new HashMap<>();
            map.put("type", "tag");
            map.put("id", params.tagId);
            // The call id travels as its own argument, separate from the body map, and each retry
            // resends the same map.
            deleteRx = this.apiService.removeCallLogTag(params.ringoverCallId, map).retryWhen(new FunctionAdapter(16, new RemoveCallLogTagRetryFunction()));
        } else {
            deleteRx = new io.reactivex.internal.operators.completable.c_2(new MissingParamsExceptionCallable(7), 1);
        }
        trace.stop();
        return deleteRx;
    }
}
