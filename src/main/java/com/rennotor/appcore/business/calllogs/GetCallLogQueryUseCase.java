/*
 * Fetches call logs that match a query map, as an RxJava Single. The map from CallLogQueryParams
 * goes to getCallLogByQuery, with retries from a GetCallLogQueryRetryFunction wrapped in
 * CallLogFunctionAdapter index 13. It passes 1 to the UseCase constructor, where the Completable
 * use cases here pass 0, and it overrides createSingle.
 */
package com.rennotor.appcore.business.calllogs;

import com.rennotor.appcore.network.RingoverApiService;
import com.google.firebase.perf.metrics.Trace;

import io.reactivex.Single;
import tracing.PerformanceTracer;
import usecase.UseCase;

public final class GetCallLogQueryUseCase extends UseCase {
   public final RingoverApiService apiService;

   public GetCallLogQueryUseCase(RingoverApiService service) {
      super(1);
      this.apiService = service;
   }

   @Override
   public final Single createSingle(Object o) {
      CallLogQueryParams params = (CallLogQueryParams) o;
      Trace trace = PerformanceTracer.startTrace("onGetCallLogQueryUseCasTrace");
      Single single;
      if (params == null) {
         // Null params give a Single built around MissingParamsExceptionCallable(4), whose message
         // begins with a lowercase p.
         single = new io.reactivex.internal.operators.single.f_2(new MissingParamsExceptionCallable(4), 0);
      } else {
         // A new retry function is created on every call, unlike the shared INSTANCE objects the
         // other use cases pass.
         single = this.apiService.getCallLogByQuery(params.query).retryWhen(new CallLogFunctionAdapter(13, new GetCallLogQueryRetryFunction()));
      }

      trace.stop();
      return single;
   }
}
