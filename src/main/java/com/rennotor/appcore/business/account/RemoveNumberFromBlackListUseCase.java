/*
 * Builds a Completable that asks the API service to remove a number from the blacklist, turning
 * the direction into the string the service takes, IN or OUT, and retrying as the ErrorMapper
 * built on RemoveNumberFromBlackListRetryHandler directs. Null params give a Completable built
 * from ErrorSupplier(7) instead of a service call. The performance trace covers only building the
 * stream and is stopped on every exit, the throwing branch included.
 */
package com.rennotor.appcore.business.account;

import com.rennotor.appcore.network.RingoverApiService;
import com.google.firebase.perf.metrics.Trace;

import io.reactivex.Completable;
import kotlin.jvm.internal.Intrinsics;
import tracing.PerformanceTracer;
import usecase.UseCase;

import kotlin.NoWhenBranchMatchedException;

public final class RemoveNumberFromBlackListUseCase extends UseCase {
    public final RingoverApiService service;

    @Override
    public final Completable createCompletable(Object o) {
        BlackListParams blackListParams = (BlackListParams) o;
        String str;
        Trace startTrace = PerformanceTracer.startTrace("onRemoveNumberFromBlackListUseCaseTrace");
        Completable result;
        if (blackListParams == null) {
            result = new io.reactivex.internal.operators.completable.c_2(new ErrorSupplier(7), 1);
        } else {
            RingoverApiService ringoverApiService = this.service;
            String number = blackListParams.number;
            // Incoming becomes IN and Outgoing becomes OUT; any other direction reaches the
            // default branch.
            switch (blackListParams.direction) {
                case Incoming:
                    str = "IN";
                    break;
                case Outgoing:
                    str = "OUT";
                    break;
                // Reached only by a direction other than the two above; the exception is thrown
                // straight out of createCompletable rather than as a stream error, and the trace
                // is stopped first so it is not left running.
                default:
                    NoWhenBranchMatchedException noWhenBranchMatchedException = new NoWhenBranchMatchedException();
                    startTrace.stop();
                    throw noWhenBranchMatchedException;
            }
            result = ringoverApiService.removeNumberFromBlackList(number, str).retryWhen(new ErrorMapper(27, RemoveNumberFromBlackListRetryHandler.INSTANCE));
        }
        startTrace.stop();
        return result;
    }

    public RemoveNumberFromBlackListUseCase(RingoverApiService ringoverApiService) {
        super(0);
        Intrinsics.checkNotNullParameter(ringoverApiService, "service");
        this.service = ringoverApiService;
    }
}
