/*
 * Fetches one page of a power dialer campaign's call list by uuId and offset inside a performance
 * trace, and fails without calling the service when the parameters are null.
 */
package com.rennotor.appcore.business.call

import com.rennotor.appcore.business.account.ErrorSupplier
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.appcore.network.RingoverApiService
import io.reactivex.Single
import tracing.PerformanceTracer
import usecase.UseCase

class GetPowerDialerCampaignCallListUseCase
    (private val service: RingoverApiService) : UseCase<RingoverApiResponse.PowerDialerCampaignCallListResponse, CallLogParams?>() {
  // The trace is stopped in apply as soon as the Single is assembled, before anyone subscribes, so
  // it times building the chain rather than the request.
  override fun createSingle(parameters: CallLogParams?): Single<RingoverApiResponse.PowerDialerCampaignCallListResponse> =
      PerformanceTracer.startTrace("onGetPowerDialerCampaignCallListUseCaseCaseTrace").let {
        if (parameters == null) {
          // Passing a lambda picks the Callable overload, so a new error is created for each
          // subscriber.
          Single.error<RingoverApiResponse.PowerDialerCampaignCallListResponse> { ErrorSupplier(23).call() as Throwable }
        } else {
          // Retries through GetPowerDialerCampaignCallListErrorHandler, then hands on the whole
          // response: the screen reads its numbers list.
          service.getPowerDialerCampaignCallList(parameters.uuId, parameters.offset)
              .retryWhen { GetPowerDialerCampaignCallListErrorHandler(it) }
        }.apply { it.stop() }
      }
}
