/*
 * Fetches a page of the user's power dialer campaigns from an offset inside a performance trace,
 * adding a retry policy and an error fallback to the service call; null parameters fail without a
 * request.
 */
package com.rennotor.appcore.business.call

import com.rennotor.appcore.business.account.ErrorSupplier
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.appcore.network.RingoverApiService
import org.reactivestreams.Publisher
import io.reactivex.Single
import tracing.PerformanceTracer
import usecase.UseCase

class GetPowerDialerCampaignsUseCase
    (private val service: RingoverApiService) : UseCase<RingoverApiResponse.UserPowerDialerCampaignsResponse, OffsetParams?>() {
  // stop() runs in apply once the Single is assembled, before any subscription, so the trace ends
  // before any retry or the fallback can run.
  override fun createSingle(parameters: OffsetParams?): Single<RingoverApiResponse.UserPowerDialerCampaignsResponse> =
      PerformanceTracer.startTrace("onGetPowerDialerCampaignsUseCaseCaseTrace").let {
        if (parameters == null) {
          // The lambda picks the Callable overload, so the error is only created on subscription.
          Single.error<RingoverApiResponse.UserPowerDialerCampaignsResponse> { ErrorSupplier(25).call() as Throwable }
        } else {
          // Retries through CampaignsRetryFlow; an empty list or a timeout then gives an empty
          // page through CampaignsErrorFallback.
          service.getPowerDialerCampaigns(parameters.offset)
              .retryWhen { CampaignsRetryFlow(it) as Publisher<*> }
              .onErrorResumeNext { CampaignsErrorFallback(it) }
        }
            .apply { it.stop() }
      }
}
