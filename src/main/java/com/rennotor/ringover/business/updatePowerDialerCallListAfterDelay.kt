/*
 * Decides, one second after launch, whether the power dialer moves on to its next call. A PAUSED
 * status does nothing, and a missing status clears the caches. Any other status posts
 * OnPowerDialerCampaignArcep for users with the ARCEP limit, and otherwise calls transferCall.
 */
package com.rennotor.ringover.business

import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.PowerDialerStatus
import com.rennotor.appcore.network.RingoverApiResponse.UserResponse
import utils.ToastUtils
import kotlinx.coroutines.delay

internal suspend fun updatePowerDialerCallListAfterDelay(viewModel: SipViewModelImpl) {
    // The status is read only after the wait, so a change made during that second takes effect. If
    // the coroutine is cancelled during the delay, nothing after it runs.
    delay(1000L)
    val status = ToastUtils.persistenceManager().powerDialerCampaignStatus
    cc.c_2.a.a("updatePowerDialerCallListUseCase => campaign status: $status")
    when (status) {
        PowerDialerStatus.PAUSED -> {
            // nothing to do
        }
        null -> {
            CacheHelper.instance.clearPowerDialerCaches()
        }
        else -> {
            // with the ARCEP call campaign limit the next call is not started automatically
            val userResponse = viewModel.meViewModel.eventsLiveData.value as? UserResponse
            val isArcep = userResponse?.permissions?.isArcepCallCampaignLimit ?: false
            cc.c_2.a.a("updatePowerDialerCallListUseCase => launch make next call, isArcep: $isArcep")
            if (isArcep) {
                viewModel.errorLiveData.postValue(OnPowerDialerCampaignArcep.INSTANCE)
            } else {
                viewModel.transferCall(viewModel.meViewModel)
            }
        }
    }
}
