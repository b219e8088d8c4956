/*
 * Builds the Completable that asks the service to remove the given team user groups, with retries
 * passed through ErrorMapper kind 28. When params are null it builds one from ErrorSupplier kind 8
 * instead, and a performance trace brackets the building step.
 */
package com.rennotor.appcore.business.account;

import com.rennotor.appcore.network.RingoverApiService;
import com.google.firebase.perf.metrics.Trace;

import e7.t0_2;

import tracing.PerformanceTracer;

import usecase.UseCase;

public final class RemoveTeamUserGroupUseCase extends UseCase {

   public final RingoverApiService service;

   public RemoveTeamUserGroupUseCase(RingoverApiService service) {
      super(0);
      t0_2.l(service, "service");
      this.service = service;
   }

   @Override
   public final io.reactivex.Completable createCompletable(Object params) {
      // A params object of any other type fails here with ClassCastException.
      RemoveTeamUserGroupParams removeParams = (RemoveTeamUserGroupParams) params;
      Trace trace = PerformanceTracer.startTrace("onRemoveTeamUserGroupUseCaseTrace");
      io.reactivex.Completable completable = removeParams != null ?
              service.removeTeamUserGroups(removeParams.teamUserGroups).retryWhen(new ErrorMapper(28,
                      new RemoveTeamUserGroupRetryHandler())) :
              new io.reactivex.internal.operators.completable.c_2(new ErrorSupplier(8), 1);
      // The trace stops before the Completable is returned, so it times only the code in this
      // method.
      trace.stop();
      return completable;
   }
}
