/*
 * Builds the toggle-record request for the id in a ToggleRecordAuuidParams as an RxJava
 * Completable. The request goes through toggleRecordAuuid, with retries from CallbackWrapper index
 * 23 and SetToggleRecordAuuidRetryFlow. Null params give a Completable built around
 * ErrorSupplier(27) and make no service call, so the caller gets a Completable either way.
 */
package com.rennotor.appcore.business.call;

import com.rennotor.appcore.business.account.ErrorSupplier;
import com.rennotor.appcore.network.RingoverApiService;
import com.google.firebase.perf.metrics.Trace;

import io.reactivex.Completable;
import tracing.PerformanceTracer;
import usecase.UseCase;

public final class SetToggleRecordAuuidUseCase extends UseCase {
   public final RingoverApiService apiService;

   public SetToggleRecordAuuidUseCase(RingoverApiService service) {
      super(0);
      this.apiService = service;
   }

   @Override
   public final Completable createCompletable(Object o) {
      ToggleRecordAuuidParams params = (ToggleRecordAuuidParams) o;
      // Stopped before the return, so the trace times only the building of the chain here.
      Trace trace = PerformanceTracer.startTrace("onSetToggleRecordAuuidUseCaseTrace");
      Completable completable = null;
      if (params != null) {
         completable = this.apiService.toggleRecordAuuid(params.id).retryWhen(new CallbackWrapper(23, SetToggleRecordAuuidRetryFlow.INSTANCE));
      }

      if (completable == null) {
         completable = new io.reactivex.internal.operators.completable.c_2(new ErrorSupplier(27), 1);
      }

      trace.stop();
      return completable;
   }
}
