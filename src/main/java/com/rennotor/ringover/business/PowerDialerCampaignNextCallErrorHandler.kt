/*
 * When the next-call request fails, this stops the power dialer campaign by clearing its caches
 * and saved status. It then posts an error carrying the throwable's message.
 */
package com.rennotor.ringover.business

import com.rennotor.appcore.CacheHelper
import utils.ToastUtils

internal class PowerDialerCampaignNextCallErrorHandler(
    private val viewModel: SipViewModelImpl
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        cc.c_2.a.c("getPowerDialerCampaignNextCall => error: $error")
        // Both clears run before the post, so observers see the error after the reset.
        CacheHelper.instance.clearPowerDialerCaches()
        ToastUtils.persistenceManager().clearPowerDialerCampaignStatus()
        viewModel.errorLiveData.postValue(ErrorMessage("Ringover error\ngetPowerDialerCampaignNextCall => Failed: msg: ${error.message}"))
    }
}
