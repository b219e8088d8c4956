/*
 * Turns a campaign response into header and dialer button state. It counts done numbers as the
 * total minus the active ones, then builds a done/total label and a progress percentage. When the
 * campaign has a name, these go to the parent view model's header. It then reads the stored
 * campaign status and posts a DialerButtonState.
 */
package com.rennotor.ringover.ui.navigation.dialer

import com.rennotor.appcore.PowerDialerStatus
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.appcore.PersistenceManager
import kotlin.jvm.internal.Lambda

internal class GetCampaignSuccessHandler(
    private val viewModel: PowerDialerCampaignCallListViewModelImpl
) : Lambda<Unit>(1), (RingoverApiResponse.PowerDialerCampaignCallListResponse) -> Unit {

    override operator fun invoke(value: RingoverApiResponse.PowerDialerCampaignCallListResponse) {
        // With 10 numbers and 4 active, 6 are done and the label reads "6/10". A missing total
        // prints as null in the label.
        val totalNumbersDone: Int = (value.campaignCountNumbers ?: 0) -
            (value.campaignCountActiveNumbers ?: 0)
        val totalNumbersList: String = "$totalNumbersDone/${value.campaignCountNumbers}"
        // Percentage of numbers done, rounded down; 6 of 10 gives 60, 199 of 200 gives 99. A zero
        // or missing total yields 0 instead of dividing by zero.
        val dialerProgress: Int = when {
            (value.campaignCountNumbers ?: 0) > 0 ->
                (totalNumbersDone.toLong() * 100 / value.campaignCountNumbers!!).toInt()
            else -> 0
        }
        // Without a campaign name the header is not updated, and a null parent view model also
        // skips it.
        value.name?.let { name ->
            viewModel.parentViewModel?.updateHeader(
                name,
                totalNumbersList,
                "${dialerProgress}%",
                viewModel.isInitialLoad,
                true
            )
        }
        val isDialerPaused = PersistenceManager.getInstance().getPowerDialerCampaignStatus() ==
            PowerDialerStatus.PAUSED
        // The second flag turns false once progress reaches 100. The third and fourth flags are
        // always opposites, set by the paused status.
        viewModel.campaignListLiveData.postValue(
            DialerButtonState(
                viewModel.isInitialLoad,
                (dialerProgress != 100),
                !isDialerPaused,
                isDialerPaused
            )
        )
    }
}
