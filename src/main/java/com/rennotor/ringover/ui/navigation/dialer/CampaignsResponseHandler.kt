/*
 * Success callback for the campaigns request, turning the campaign list into CampaignItemState
 * rows on PowerDialerCampaignViewModelImpl. A null or empty list only publishes an empty list to
 * subtitleLiveData. Otherwise it keeps every raw campaign in selectedCampaigns and adjusts
 * totalCampaignsCount. It then builds rows for the active campaigns only and appends them to
 * campaigns. Last, it persists the raw list and publishes the sorted rows.
 */
package com.rennotor.ringover.ui.navigation.dialer

import app.logging.Loggers.multiLogger
import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.ringover.ui.conversations.viewobjects.ViewObjectComparator
import java.util.Date
import kotlin.math.roundToInt

internal class CampaignsResponseHandler(private val viewModel: PowerDialerCampaignViewModelImpl) :
    (RingoverApiResponse.UserPowerDialerCampaignsResponse) -> Unit {
    override fun invoke(response: RingoverApiResponse.UserPowerDialerCampaignsResponse) {
        multiLogger.debug("updateState => getPowerDialerCampaignsUseCase completed: $response")
        // Nothing else is touched on this branch, so selectedCampaigns, totalCampaignsCount and
        // campaigns keep their earlier values.
        if (response.campaignCallList.isNullOrEmpty()) {
            viewModel.subtitleLiveData.value = emptyList<CampaignItemState>()
        } else {

            val newItems = mutableListOf<CampaignItemState>()

            viewModel.selectedCampaigns.addAll(response.campaignCallList)
            viewModel.totalCampaignsCount = response.totalCallListCampaignCount ?: 0
            val activeCampaigns =
                response.campaignCallList?.filter { !it.isArchived && it.isStarted } ?: emptyList()
            // Archived or not yet started campaigns are left out of the total
            val toFilterCount =
                (response.campaignCallList ?: emptyList()).size - activeCampaigns.size
            // Example: a total of 40 with 10 campaigns received, 3 of them archived or not
            // started, leaves 37.
            viewModel.totalCampaignsCount -= toFilterCount

            activeCampaigns.forEach { campaign ->
                val countNumbers = campaign.campaignCountNumbers ?: 0
                val activeNumbers = campaign.campaignCountActiveNumbers ?: 0
                val alreadyCalled = countNumbers - activeNumbers
                val campaignProgress = "$alreadyCalled/${campaign.campaignCountNumbers}"

                val percent = if (countNumbers > 0
                ) {
                    // Example: 8 numbers with 2 still active gives alreadyCalled 6, progress "6/8"
                    // and 0.75, rounded to "75%"; zero numbers skip the division and give 0%.
                    val percentAmount: Float = (alreadyCalled.toFloat()) / countNumbers.toFloat()
                    (percentAmount * 100).roundToInt()
                } else 0

                multiLogger.debug("updateState => alreadyCalled: $alreadyCalled")
                multiLogger.debug("updateState => progress: $campaignProgress")
                multiLogger.debug("updateState => percent: $percent")

                val date = campaign.updateDate ?: Date()
                CampaignItemState(
                    campaign.name,
                    campaign.purpose,
                    "$alreadyCalled/${campaign.campaignCountNumbers}",
                    "$percent%",
                    date
                ) {
                    // The click callback does nothing when the campaign has no
                    // campaignCallListUuId or the parent view model is null; otherwise it passes
                    // the id to setTitle.
                    campaign.campaignCallListUuId?.run {
                        multiLogger.debug("onSelectCampaign => campaignCallListUuId: $this")
                        viewModel.parentViewModel?.setTitle(this)
                    }
                }.let { newItems.add(it) }
            }
            // Rows are appended, not replaced, so campaigns accumulates across responses.
            viewModel.campaigns.addAll(newItems)
            // The persisted copy holds every received campaign, including archived and unstarted
            // ones.
            CacheHelper.instance.persistObjectToPath(ArrayList(viewModel.selectedCampaigns), "POWER_DIALER_CAMPAIGN")
            viewModel.subtitleLiveData.value = (viewModel.campaigns as List<CampaignItemState>).sortedWith(ViewObjectComparator(25) as Comparator<CampaignItemState>)
        }
    }
}
