/*
 * Turns a campaign call list response into row states for the list. An empty or missing numbers
 * list posts an empty list and stops. Otherwise the response is cached, and the previously cached
 * selected number is read back. The raw items and total count go onto the view model, and each
 * item's JSON info becomes a title and subtitle. The rows are then posted and fetchCampaign is
 * called.
 */
package com.rennotor.ringover.ui.navigation.dialer

import app.logging.Loggers
import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.ringover.ui.models.CampaignUserInfo
import com.google.gson.Gson
import kotlin.jvm.internal.Lambda

internal class GetCampaignCallListSuccessHandler(
    private val viewModel: PowerDialerCampaignCallListViewModelImpl
) : Lambda<Unit>(1), (RingoverApiResponse.PowerDialerCampaignCallListResponse) -> Unit {

    override operator fun invoke(value: RingoverApiResponse.PowerDialerCampaignCallListResponse) {
        Loggers.multiLogger.debug("getCampaignCallList => getPowerDialerCampaignsUseCase completed: $value")
        val hasData = value.numbersList.orEmpty().isNotEmpty()
        // The empty-list path skips the cache write and fetchCampaign entirely.
        if (!hasData) {
            viewModel.campaignNumbersLiveData.postValue(emptyList<CampaignNumberItemState>())
            return
        }
        CacheHelper.instance.persistObjectToPath(
            value,
            "POWER_DIALER_CAMPAIGN_LIST_SELECTED"
        )
        val selectNumberResult =
            CacheHelper.instance.getObjectFromPath("POWER_DIALER_CAMPAIGN_LIST_NUMBER") as?
                RingoverApiResponse.PowerDialerCampaignNumberResponse
        val selectedNumberId = selectNumberResult?.numberId
        val campaignNumbers = mutableListOf<CampaignNumberItemState>()
        // addAll appends rather than replaces, so the view model's lists keep entries from earlier
        // calls.
        viewModel.campaignNumberItems.addAll(value.numbersList.orEmpty())
        viewModel.totalCampaignNumbersCount = value.totalNumbersListCount ?: 0
        // A missing jsonCsvInfos is parsed as an empty JSON object.
        value.numbersList?.forEach { item ->
            val userInfo = Gson().fromJson(
                item.jsonCsvInfos ?: "{}",
                CampaignUserInfo::class.java
            )
            var fullName = userInfo.firstname?.let { firstname ->
                userInfo.lastname?.let { lastname -> "$firstname $lastname" } ?: firstname
            }
            // Without a company the name alone is used; without a name, the company alone is used
            fullName = fullName?.let { tmpTitle ->
                userInfo.company?.let { company -> "$tmpTitle - $company" } ?: tmpTitle
            } ?: userInfo.company
            // With firstname Ann, lastname Lee and company Acme, the title is "Ann Lee - Acme" and
            // the E.164 number is the subtitle. With no name and no company, the number becomes
            // the title and the subtitle is null.
            val title = fullName ?: item.toNumberFormat?.e164
            val subTitle = when {
                fullName != null -> item.toNumberFormat?.e164
                else -> null
            }
            campaignNumbers.add(
                CampaignNumberItemState(
                    title,
                    subTitle,
                    item.doneDate == null,
                    selectedNumberId?.let {
                        // A row is selected only when a cached number id exists and matches this
                        // item's id. The preceding argument is true for items with no doneDate.
                        item.numberId == selectedNumberId
                    } ?: false
                )
            )
        }
        viewModel.campaignNumbers.addAll(campaignNumbers)
        viewModel.campaignNumbersLiveData.postValue(viewModel.campaignNumbers)
        // fetchCampaign is called only after the rows are posted.
        viewModel.fetchCampaign()
    }
}
