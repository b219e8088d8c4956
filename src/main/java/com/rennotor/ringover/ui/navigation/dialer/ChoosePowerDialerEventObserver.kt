/*
 * Turns each PowerDialerEvent from the campaign sheet into an action on that sheet. The actions
 * are a toast, opening the call list for a campaign UUID, stepping back or closing, updating the
 * campaign name, transferring the call before dismissing, or dismissing on idle. Any other event
 * type does nothing.
 */
package com.rennotor.ringover.ui.navigation.dialer

import android.os.Bundle
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.business.SipViewModel
import kotlin.jvm.internal.Lambda
import app.logging.Loggers
import utils.ToastUtils

internal class ChoosePowerDialerEventObserver(private val dialog: ChoosePowerDialerCampaignBottomSheet) :
    Lambda<Unit>(1), Function1<PowerDialerEvent, Unit> {
    override fun invoke(event: PowerDialerEvent) {
        if (event is DialerErrorNoCampaign) {
            ToastUtils.showToast(dialog.requireContext(), event.message)
        } else if (event is CampaignCallListUuIdEvent) {
            val campaign = event.campaignCallListUuId
            Loggers.multiLogger.debug("OnSelectCampaign => campaign: $campaign")
            dialog.showFragment(
                PowerDialerCampaignCallListFragment(false).apply {
                    arguments = Bundle().apply {
                        putSerializable("CAMPAIGN_UUID", campaign)
                    }
                },
                FragmentType.CALL_LIST,
            )
        } else if (event is DialerStateTitleClick) {
            with(dialog) {
                // With more than one back-stack entry a nested screen is showing, so the title
                // click pops it and sets the CAMPAIGN action; with one entry or none, it closes
                // the sheet instead.
                if (childFragmentManager.backStackEntryCount > 1) {
                    childFragmentManager.popBackStack()
                    getViewModel().setDialerAction(FragmentType.CAMPAIGN)
                } else {
                    dismiss()
                }
            }
        } else if (event is SelectedCampaignEvent) {
            dialog.binding.campaignName.text = event.value
        } else if (event is DialerStateCampaignSelected) {
            (dialog.secondInjectedDependency.value as SipViewModel).transferCall(dialog.injectedDependency.value as MeViewModel)
            dialog.dismiss()
        } else if (event is IdleEvent) {
            dialog.dismiss()
        }
    }
}
