/*
 * Turns DeleteCallLogParams into an RxJava Completable that calls deleteCallLog with the int id.
 * Retries come from DeleteCallLogRetry, wrapped in CallLogFunctionAdapter index 11. A null
 * argument gives a Completable built around MissingParamsExceptionCallable(2), whose message is
 * Params are mandatory.
 */
package com.rennotor.appcore.business.calllogs;

import com.rennotor.appcore.network.RingoverApiService;
import com.google.firebase.perf.metrics.Trace;

import io.reactivex.Completable;
import tracing.PerformanceTracer;
import usecase.UseCase;

public final class DeleteCallLogUseCase extends UseCase {
   public final RingoverApiService apiService;

   public DeleteCallLogUseCase(RingoverApiService service) {
      super(0);
      this.apiService = service;
   }

   @Override
   public final Completable createCompletable(Object o) {
      DeleteCallLogParams params = (DeleteCallLogParams) o;
      Trace trace = PerformanceTracer.startTrace("onDeleteCallLogUseCaseTrace");
      Completable completable = null;
      if (params != null) {
         completable = this.apiService.deleteCallLog(params.callLogId).retryWhen(new CallLogFunctionAdapter(11, DeleteCallLogRetry.INSTANCE));
      }

      if (completable == null) {
         completable = new io.reactivex.internal.operators.completable.c_2(new MissingParamsExceptionCallable(2), 1);
      }

      // Ends the trace before returning, so only the assembly is timed.
      trace.stop();
      return completable;
   }
}
