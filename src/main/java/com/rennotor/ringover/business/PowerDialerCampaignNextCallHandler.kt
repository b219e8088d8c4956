/*
 * Acts on a loaded power dialer campaign by working out how much of the call list is processed,
 * then ending, continuing or pausing. A finished list clears the saved status and caches and posts
 * OnPowerDialerCampaignNextCallEmpty. Otherwise the selected list is cached. A next number whose
 * id is not -1 is also cached and dialled as a power dialer call. An id of -1 sets the status to
 * PAUSED and posts an InfoMessage.
 */
package com.rennotor.ringover.business

import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.PowerDialerStatus
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.appcore.network.RingoverApiResponse.PowerDialerCampaignCallListResponse
import com.rennotor.ringover.tagging.TaggingManagerImpl.Companion.SipMakeCallSource
import utils.ToastUtils

internal class PowerDialerCampaignNextCallHandler(
    private val viewModel: SipViewModelImpl,
    private val campaignCallList: PowerDialerCampaignCallListResponse,
    private val meViewModel: MeViewModel

) : (PowerDialerCampaignResult) -> Unit {
    override fun invoke(result: PowerDialerCampaignResult) {
        cc.c_2.a.a("getPowerDialerCampaignNextCall => completed: $result")

        val countNumbers: Int = result.campaignCallList.campaignCountNumbers?.toInt() ?: 0
        val countActiveNumbers: Int = result.campaignCallList.campaignCountActiveNumbers?.toInt() ?: 0
        // A missing active count counts as 0. So a total of 10 with no active count gives 10
        // processed and progress 100, which ends the campaign.
        val countProcessedNumbers = countNumbers - countActiveNumbers
        // Percent processed, rounded down: 7 of 10 gives 70. A missing or zero total gives 0, which
        // avoids dividing by zero and keeps the campaign running.
        val progress: Int = result.campaignCallList.campaignCountNumbers?.toInt()?.let {
            if (it > 0) (countProcessedNumbers.toLong() * 100 / it).toInt() else 0
        } ?: 0

        // Only an exact 100 ends the campaign; 99.6% still gives 99.
        if (progress == 100) {
            ToastUtils.persistenceManager().clearPowerDialerCampaignStatus()
            CacheHelper.instance.clearPowerDialerCaches()
            viewModel.errorLiveData.postValue(OnPowerDialerCampaignNextCallEmpty.INSTANCE)
        } else {
            CacheHelper.instance.persistObjectToPath(result.campaignCallList, "POWER_DIALER_CAMPAIGN_LIST_SELECTED")
            // A numberId of -1 marks that no next number was returned.
            if (result.campaignNextCall.numberId != -1L) {
                CacheHelper.instance.persistObjectToPath(result.campaignNextCall, "POWER_DIALER_CAMPAIGN_LIST_NUMBER")
                // When there is no E.164 form, the number is still cached, but no call starts and
                // nothing is posted.
                result.campaignNextCall.toNumberFormat?.e164?.let {
                    SipViewModel.startCall(
                        viewModel,
                        meViewModel,
                        it,
                        (meViewModel.eventsLiveData.value as? RingoverApiResponse.UserResponse)?.settings?.oNumberHidden ?: false,
                        null,
                        ToastUtils.toTagName(SipMakeCallSource.FromPowerDialer)
                    )
                }
            } else {
                ToastUtils.persistenceManager().powerDialerCampaignStatus = PowerDialerStatus.PAUSED
                // The message uses the name from the call list passed at construction, not the one
                // in result.
                viewModel.errorLiveData.postValue(InfoMessage(campaignCallList.name))
            }
        }
    }
}
