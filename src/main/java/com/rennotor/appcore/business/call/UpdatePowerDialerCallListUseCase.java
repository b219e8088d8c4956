/*
 * Turns UpdatePowerDialerCallListParams into an RxJava Completable that calls
 * updatePowerDialerCampaignCallList with the uuId and body. Retries come from CallbackWrapper
 * index 25 and UpdatePowerDialerCallListRetry. A null argument yields a Completable built around
 * ErrorSupplier(29), and no service call is made.
 */
package com.rennotor.appcore.business.call;

import com.rennotor.appcore.business.account.ErrorSupplier;
import com.rennotor.appcore.network.RingoverApiRequest;
import com.rennotor.appcore.network.RingoverApiService;
import com.google.firebase.perf.metrics.Trace;

import io.reactivex.Completable;
import tracing.PerformanceTracer;
import usecase.UseCase;

public final class UpdatePowerDialerCallListUseCase extends UseCase {
   public final RingoverApiService apiService;

   public UpdatePowerDialerCallListUseCase(RingoverApiService apiService) {
      super(0);
      this.apiService = apiService;
   }

   @Override
   public final Completable createCompletable(Object o) {
      UpdatePowerDialerCallListParams params = (UpdatePowerDialerCallListParams) o;
      Trace trace = PerformanceTracer.startTrace("onUpdatePowerDialerCallListUseCaseCaseTrace");
      Completable completable;
      // The null case is tested first, so completable is assigned exactly once on each branch and
      // needs no null initial value.
      if (params == null) {
         completable = new io.reactivex.internal.operators.completable.c_2(new ErrorSupplier(29), 1);
      } else {
         RingoverApiRequest.UpdatePowerDialerCampaignCallListRequest body = params.body;
         completable = this.apiService.updatePowerDialerCampaignCallList(params.uuId, body).retryWhen(new CallbackWrapper(25, UpdatePowerDialerCallListRetry.INSTANCE));
      }

      // The trace ends before the return, so it covers only the assembly of the Completable.
      trace.stop();
      return completable;
   }
}
