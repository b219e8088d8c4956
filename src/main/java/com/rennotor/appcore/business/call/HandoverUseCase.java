/*
 * Builds the hand-over request for a call as an RxJava Completable. createCompletable reads a
 * CallNumberParams and calls handOverWeb with its number and callId. The retry policy comes from
 * CallbackWrapper with index 22 and HandoverRetryFlow. With null params it makes no service call
 * and returns a Completable built around ErrorSupplier(26).
 */
package com.rennotor.appcore.business.call;

import com.rennotor.appcore.business.account.ErrorSupplier;
import com.rennotor.appcore.network.RingoverApiService;
import com.google.firebase.perf.metrics.Trace;

import io.reactivex.Completable;
import tracing.PerformanceTracer;
import usecase.UseCase;

public final class HandoverUseCase extends UseCase {
   public final RingoverApiService apiService;

   public HandoverUseCase(RingoverApiService service) {
      super(0);
      this.apiService = service;
   }

   @Override
   public final Completable createCompletable(Object o) {
      // A non-null argument of any other type fails here with ClassCastException, before the trace
      // starts.
      CallNumberParams params = (CallNumberParams) o;
      Trace trace = PerformanceTracer.startTrace("onHandoverUseCaseTrace");
      Completable completable = null;
      if (params != null) {
         String userId = params.callId;
         completable = this.apiService.handOverWeb(params.number, userId).retryWhen(new CallbackWrapper(22, HandoverRetryFlow.INSTANCE));
      }

      if (completable == null) {
         completable = new io.reactivex.internal.operators.completable.c_2(new ErrorSupplier(26), 1);
      }

      // The trace is stopped before returning, so it times only the work done inside this method.
      trace.stop();
      return completable;
   }
}
