package com.rennotor.appcore.business.call

import com.rennotor.appcore.business.account.ErrorSupplier
import com.rennotor.appcore.network.RingoverApiService
import tracing.PerformanceTracer
import usecase.UseCase

class GetPowerDialerCampaignCallListUseCase
    (private val service: RingoverApiService) : UseCase<Pair<List<PowerDialerContact>, Boolean>, CallLogParams?>() {
  // Opens a performance trace for each call; the trace is stopped once the Single is built, not
  // when it completes.
  override fun createSingle(parameters: CallLogParams?): n9.n_2<Pair<List<PowerDialerContact>, Boolean>> =
      PerformanceTracer.startTrace("onGetPowerDialerCampaignCallListUseCaseCaseTrace").let {
        if (parameters == null) {
          // A null parameter gives an error Single from ErrorSupplier(23) and makes no network
          // call.
          io.reactivex.internal.operators.single.f_2(ErrorSupplier(23), 0)
        } else {
          // Returns the campaign members and the show_batches flag together as a single Pair.
          service.getPowerDialerCampaignCallList(parameters.uuId, parameters.offset)
              .e { body ->
                Pair(body.members, body.show_batches)
              }
        }.apply { it.stop() }
      }
}
