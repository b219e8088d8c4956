/*
 * Runs one completion step for whichever view model it was built for: run switches on kind, casts
 * target to the view model type for that kind and updates it. Kinds 0 and 3 log a completion
 * message and call refresh on the target's MeViewModel. Every other kind writes Boolean.FALSE to
 * one LiveData on the target, and kinds 7, 9, 11 and the default also clear a boolean loading or
 * paging field. Each branch casts target to its own type, so a mismatched target and kind throws
 * ClassCastException.
 */
package com.rennotor.ringover.ui.account.settings.account;

import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.account.settings.blacklist.BlacklistViewModel;
import com.rennotor.ringover.ui.account.settings.callforwarding.CallForwardingSettingsViewModelImpl;
import com.rennotor.ringover.ui.account.settings.workinghours.WorkingHoursForDaySettingsViewModelImpl;
import com.rennotor.ringover.ui.account.statistics.StatisticsViewModelImpl;
import com.rennotor.ringover.ui.components.SearchContactViewModelImpl;
import com.rennotor.ringover.ui.contacts.ContactDetailsCallLogViewModelImpl;
import com.rennotor.ringover.ui.contacts.ExternalContactsViewModelImpl;
import com.rennotor.ringover.ui.conversations.components.ChannelConversationsViewModel;
import com.rennotor.ringover.ui.conversations.components.ExternalConversationViewVMImpl;
import com.rennotor.ringover.ui.login.OAuthLoginViewModelImpl;
import com.rennotor.ringover.ui.navigation.dialer.PowerDialerCampaignCallListViewModelImpl;
import com.rennotor.ringover.ui.navigation.dialer.PowerDialerCampaignViewModelImpl;

import e7.t0_2;

import actions.ResetAction;

import app.logging.Loggers;

// Completion callback shared by several view models; kind selects the target type
public final class CompletionAction implements ResetAction {
    /**
     * Values 0 to 11 each pick a named case; any other value, negatives included, reaches the
     * default branch, which expects a PowerDialerCampaignViewModelImpl.
     */
    public final int kind;
    public final Object target;

    /**
     * Takes the target first and the kind second, e.g. AccountSettingsViewModel passes (this, 0)
     * for its picture upload.
     */
    public CompletionAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Each case ends in return or throw, so no case falls through into the next.
        switch (this.kind) {
            case 0:
                // Kind 0 is the completion action of AccountSettingsViewModel.updatePicture.
                AccountSettingsViewModel accountSettingsViewModel = (AccountSettingsViewModel) this.target;
                t0_2.l(accountSettingsViewModel, "this$0");
                Loggers.multiLogger.log("updatePicture => completed");
                MeViewModel meViewModel = accountSettingsViewModel.meViewModel;
                // updatePicture does not need meViewModel, so an upload can finish before
                // initState has run; in that case the else branch ends run with an exception.
                if (meViewModel != null) {
                    meViewModel.refresh();
                    return;
                } else {
                    t0_2.J("meViewModel");
                    throw null;
                }
            case 1:
                BlacklistViewModel blacklistViewModel = (BlacklistViewModel) this.target;
                t0_2.l(blacklistViewModel, "this$0");
                // Kinds 1, 2, 4, 5, 6, 8 and 10 only write false to a single LiveData on the
                // target and change nothing else.
                blacklistViewModel.loadingState.setValue(Boolean.FALSE);
                return;
            case 2:
                CallForwardingSettingsViewModelImpl callForwardingSettingsViewModelImpl = (CallForwardingSettingsViewModelImpl) this.target;
                t0_2.l(callForwardingSettingsViewModelImpl, "this$0");
                callForwardingSettingsViewModelImpl.getLoadingState().setValue(Boolean.FALSE);
                return;
            case 3:
                // The same refresh pattern as kind 0, logged as the planning save completing; the
                // working-hours view model's meViewModel must be set.
                WorkingHoursForDaySettingsViewModelImpl workingHoursForDaySettingsViewModelImpl = (WorkingHoursForDaySettingsViewModelImpl) this.target;
                t0_2.l(workingHoursForDaySettingsViewModelImpl, "this$0");
                Loggers.multiLogger.log("savePlanningUseCase => completed");
                MeViewModel meViewModel2 = workingHoursForDaySettingsViewModelImpl.meViewModel;
                if (meViewModel2 != null) {
                    meViewModel2.refresh();
                    return;
                } else {
                    t0_2.J("meViewModel");
                    throw null;
                }
            case 4:
                StatisticsViewModelImpl statisticsViewModelImpl = (StatisticsViewModelImpl) this.target;
                t0_2.l(statisticsViewModelImpl, "this$0");
                statisticsViewModelImpl.filtersLiveData.setValue(Boolean.FALSE);
                return;
            case 5:
                SearchContactViewModelImpl searchContactViewModelImpl = (SearchContactViewModelImpl) this.target;
                t0_2.l(searchContactViewModelImpl, "this$0");
                searchContactViewModelImpl.getErrors().setValue(Boolean.FALSE);
                return;
            case 6:
                ContactDetailsCallLogViewModelImpl contactDetailsCallLogViewModelImpl = (ContactDetailsCallLogViewModelImpl) this.target;
                t0_2.l(contactDetailsCallLogViewModelImpl, "this$0");
                contactDetailsCallLogViewModelImpl.callLogsLiveData.i(Boolean.FALSE);
                return;
            case 7:
                ExternalContactsViewModelImpl externalContactsSearchViewModel = (ExternalContactsViewModelImpl) this.target;
                t0_2.l(externalContactsSearchViewModel, "this$0");
                externalContactsSearchViewModel.loadingState.i(Boolean.FALSE);
                // As with kinds 9, 11 and the default, a plain boolean field is cleared after the
                // LiveData write.
                externalContactsSearchViewModel.isLoadingNextPage = false;
                return;
            case 8:
                ChannelConversationsViewModel channelConversationsViewModel = (ChannelConversationsViewModel) this.target;
                t0_2.l(channelConversationsViewModel, "this$0");
                channelConversationsViewModel.loadingLiveData.i(Boolean.FALSE);
                return;
            case 9:
                ExternalConversationViewVMImpl externalConversationViewVMImpl = (ExternalConversationViewVMImpl) this.target;
                t0_2.l(externalConversationViewVMImpl, "this$0");
                externalConversationViewVMImpl.errorLiveData.i(Boolean.FALSE);
                externalConversationViewVMImpl.isLoadingPaging = false;
                return;
            case 10:
                OAuthLoginViewModelImpl oAuthLoginViewModelImpl = (OAuthLoginViewModelImpl) this.target;
                t0_2.l(oAuthLoginViewModelImpl, "this$0");
                oAuthLoginViewModelImpl.errorLiveData.i(Boolean.FALSE);
                return;
            case 11:
                PowerDialerCampaignCallListViewModelImpl powerDialerCampaignCallListViewModelImpl = (PowerDialerCampaignCallListViewModelImpl) this.target;
                t0_2.l(powerDialerCampaignCallListViewModelImpl, "this$0");
                powerDialerCampaignCallListViewModelImpl.loadingLiveData.setValue(Boolean.FALSE);
                powerDialerCampaignCallListViewModelImpl.isLoadingNextPage = false;
                return;
            default:
                PowerDialerCampaignViewModelImpl powerDialerCampaignViewModelImpl = (PowerDialerCampaignViewModelImpl) this.target;
                t0_2.l(powerDialerCampaignViewModelImpl, "this$0");
                // Because kind is never range-checked, any unexpected value ends here and writes
                // to campaignsLiveData.
                powerDialerCampaignViewModelImpl.campaignsLiveData.setValue(Boolean.FALSE);
                powerDialerCampaignViewModelImpl.loading = false;
                return;
        }
    }
}
