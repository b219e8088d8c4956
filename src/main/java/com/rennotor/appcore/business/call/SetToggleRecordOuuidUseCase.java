/*
 * Builds the toggle-record request for the id in a ToggleRecordOuuidParams as an RxJava
 * Completable. The request goes through toggleRecordOuuid, with retries from CallbackWrapper index
 * 24 and SetToggleRecordOuuidRetryFlow. Null params give a Completable built around
 * ErrorSupplier(28) and make no service call, so the caller gets a Completable either way.
 */
package com.rennotor.appcore.business.call;

import com.rennotor.appcore.business.account.ErrorSupplier;
import com.rennotor.appcore.network.RingoverApiService;
import com.google.firebase.perf.metrics.Trace;

import io.reactivex.Completable;
import tracing.PerformanceTracer;
import usecase.UseCase;

public final class SetToggleRecordOuuidUseCase extends UseCase {
   public final RingoverApiService apiService;

   public SetToggleRecordOuuidUseCase(RingoverApiService service) {
      super(0);
      this.apiService = service;
   }

   @Override
   public final Completable createCompletable(Object o) {
      ToggleRecordOuuidParams params = (ToggleRecordOuuidParams) o;
      // Stopped before the return, so the trace times only the building of the chain here.
      Trace trace = PerformanceTracer.startTrace("onSetToggleRecordOuuidUseCaseTrace");
      Completable completable = null;
      if (params != null) {
         completable = this.apiService.toggleRecordOuuid(params.id).retryWhen(new CallbackWrapper(24, SetToggleRecordOuuidRetryFlow.INSTANCE));
      }

      if (completable == null) {
         completable = new io.reactivex.internal.operators.completable.c_2(new ErrorSupplier(28), 1);
      }

      trace.stop();
      return completable;
   }
}
