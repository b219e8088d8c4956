/*
 * Handles a failed campaign call list request. It logs the throwable and posts an ErrorMessage to
 * the view model's error LiveData.
 */
package com.rennotor.ringover.ui.navigation.dialer

import app.logging.Loggers
import kotlin.jvm.internal.Lambda
import format.MessageFormatter

internal class GetCampaignCallListErrorHandler(
    private val viewModel: PowerDialerCampaignCallListViewModelImpl
) : Lambda<Unit>(1), (Throwable) -> Unit {

    override operator fun invoke(t: Throwable) {
        Loggers.multiLogger.error("getPowerDialerCampaignCallListUseCase => error: $t")
        // The posted text joins a fixed prefix, which names the use case, with the throwable's
        // message.
        viewModel.errorLiveData.postValue(
            ErrorMessage(
                MessageFormatter.concat("Ringover error\ngetPowerDialerCampaignCallListUseCase => Failed: msg: ",
                    t.message)
            )
        )
    }
}
