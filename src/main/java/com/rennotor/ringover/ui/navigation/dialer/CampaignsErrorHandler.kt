/*
 * Error callback for the campaigns request: logs the throwable and puts a DialerMessage carrying
 * its message into the view model's titleLiveData.
 */
package com.rennotor.ringover.ui.navigation.dialer

import app.logging.Loggers.multiLogger

internal class CampaignsErrorHandler(
    private val viewModel: PowerDialerCampaignViewModelImpl
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        multiLogger.error("getPowerDialerCampaignsUseCase => error: $e")
        viewModel.titleLiveData.value =
            DialerMessage("Ringover error\ngetPowerDialerCampaignsUseCase => Failed: msg: ${e.message}")
    }
}
