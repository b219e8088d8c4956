/*
 * Builds an RxJava Completable that attaches a tag to a call log. The body is a map with type set
 * to tag and id set to the tagId, and it is sent with the call id through addCallLogTag. Retries
 * come from AddCallLogTagRetry, wrapped in CallLogFunctionAdapter index 10. Null params produce a
 * Completable built around MissingParamsExceptionCallable(1).
 */
package com.rennotor.appcore.business.calllogs;

import com.rennotor.appcore.network.RingoverApiService;
import com.google.firebase.perf.metrics.Trace;

import io.reactivex.Completable;
import tracing.PerformanceTracer;
import usecase.UseCase;

import java.util.HashMap;

public final class AddCallLogTagUseCase extends UseCase {
   public final RingoverApiService apiService;

   public AddCallLogTagUseCase(RingoverApiService service) {
      super(0);
      this.apiService = service;
   }

   @Override
   public final Completable createCompletable(Object o) {
      AddCallLogTagParams params = (AddCallLogTagParams) o;
      Trace trace = PerformanceTracer.startTrace("onAddCallLogTagUseCaseTrace");
      Completable completable = null;
      if (params != null) {
         // A new map is built on each call, so concurrent requests never share a body.
         HashMap<String, String> params1 = new HashMap<>();
         params1.put("type", "tag");
         // The call id is not in the body; it travels separately as the first argument to
         // addCallLogTag.
         params1.put("id", params.tagId);
         completable = this.apiService.addCallLogTag(params.ringoverCallId, params1).retryWhen(new CallLogFunctionAdapter(10, AddCallLogTagRetry.INSTANCE));
      }

      if (completable == null) {
         completable = new io.reactivex.internal.operators.completable.c_2(new MissingParamsExceptionCallable(1), 1);
      }

      trace.stop();
      return completable;
   }
}
