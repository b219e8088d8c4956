package com.rennotor.appcore.business.call

import com.rennotor.appcore.business.account.ErrorSupplier
import com.rennotor.appcore.network.RingoverApiService
import tracing.PerformanceTracer
import usecase.UseCase

class GetPowerDialerCampaignsUseCase
    (private val service: RingoverApiService) : UseCase<List<PowerDialerCampaign>, OffsetParams?>() {
  // The trace is stopped right after the Single is assembled, so it measures setup only and not
  // the request.
  override fun createSingle(parameters: OffsetParams?): n9.n_2<List<PowerDialerCampaign>> =
      PerformanceTracer.startTrace("onGetPowerDialerCampaignsUseCaseCaseTrace").let {
        if (parameters == null) {
          // A null offset parameter gives an error Single from ErrorSupplier(25) and makes no
          // request.
          io.reactivex.internal.operators.single.f_2(ErrorSupplier(25), 0)
        } else {
          // Unwraps the response body to its campaigns list; the extra mapping passes that list
          // through unchanged.
          io.reactivex.internal.operators.single.g_2(
              service.getPowerDialerCampaigns(parameters.offset)
                  .e { body ->
                    body.campaigns
                  },
              { campaigns: List<PowerDialerCampaign> -> campaigns },
              1)
        }
            .apply { it.stop() }
      }
}
