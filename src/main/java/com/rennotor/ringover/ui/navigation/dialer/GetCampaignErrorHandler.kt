/*
 * Handles a failed campaign request by logging the throwable. It then posts an ErrorMessage, made
 * of a fixed getCampaign prefix joined with the throwable's message, to the view model's error
 * LiveData.
 */
package com.rennotor.ringover.ui.navigation.dialer

import app.logging.Loggers
import kotlin.jvm.internal.Lambda
import format.MessageFormatter

internal class GetCampaignErrorHandler(
    private val viewModel: PowerDialerCampaignCallListViewModelImpl
) : Lambda<Unit>(1), (Throwable) -> Unit {

    override operator fun invoke(t: Throwable) {
        Loggers.multiLogger.error("getCampaign => error: $t")
        viewModel.errorLiveData.postValue(
            ErrorMessage(
                MessageFormatter.concat("Ringover error\ngetCampaign => Failed: msg: ", t.message)
            )
        )
    }
}
