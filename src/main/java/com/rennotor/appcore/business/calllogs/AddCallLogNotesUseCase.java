/*
 * Builds an RxJava Completable that posts notes to a call log. The text goes into a one-entry map
 * under the key content and is sent with the call id through addCallLogNotes. Retries are handled
 * by AddCallLogNotesRetry, wrapped in CallLogFunctionAdapter index 9. Null params produce a
 * Completable built around MissingParamsExceptionCallable(0).
 */
package com.rennotor.appcore.business.calllogs;

import com.rennotor.appcore.network.RingoverApiService;
import com.google.firebase.perf.metrics.Trace;

import io.reactivex.Completable;
import tracing.PerformanceTracer;
import usecase.UseCase;

import java.util.HashMap;

public final class AddCallLogNotesUseCase extends UseCase {
   public final RingoverApiService apiService;

   public AddCallLogNotesUseCase(RingoverApiService service) {
      super(0);
      this.apiService = service;
   }

   @Override
   public final Completable createCompletable(Object o) {
      AddCallLogNotesParams params = (AddCallLogNotesParams) o;
      Trace trace = PerformanceTracer.startTrace("onAddCallLogNotesUseCaseTrace");
      Completable completable = null;
      if (params != null) {
         // A fresh map is made on each call, so requests share no state; a null note is stored as
         // a null value.
         HashMap<String, String> params1 = new HashMap<>();
         params1.put("content", params.notes);
         completable = this.apiService.addCallLogNotes(params.ringoverCallId, params1).retryWhen(new CallLogFunctionAdapter(9, AddCallLogNotesRetry.INSTANCE));
      }

      if (completable == null) {
         completable = new io.reactivex.internal.operators.completable.c_2(new MissingParamsExceptionCallable(0), 1);
      }

      trace.stop();
      return completable;
   }
}
