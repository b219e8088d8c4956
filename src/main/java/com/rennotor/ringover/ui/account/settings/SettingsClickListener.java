/*
 * One listener class serves many settings buttons: the actionId fixed at construction picks, on
 * every click, which handler of the fragment's view model runs. Ids 0 to 12 map in order to back,
 * change password, connected devices, SIP, permissions, personal info, regional settings, working
 * hours, incoming calls, outgoing calls, voicemail, call forwarding and configuration. Any other
 * id opens the blacklist. The view model is fetched from the fragment at click time, not at
 * construction.
 */
package com.rennotor.ringover.ui.account.settings;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Read only in onClick; values outside 0 to 12, negatives included, reach the default branch.
     */
    public final int actionId;
    /**
     * The fragment whose view model receives the click; every branch checks it is non-null before
     * use.
     */
    public final SettingsFragment fragment;

    /**
     * The fragment comes first and the action id second; swapping the id changes which handler the
     * button triggers.
     */
    public SettingsClickListener(SettingsFragment settingsFragment, int i) {
        this.actionId = i;
        this.fragment = settingsFragment;
    }

    public final void onClick(View view) {
        // Each case returns right after its call, so exactly one handler runs per click; e.g.
        // actionId 3 calls onSipClick and nothing else.
        switch (this.actionId) {
            case 0:
                SettingsFragment settingsFragment = this.fragment;
                int i = SettingsFragment.INITIAL_TAB;
                // Throws if the fragment is null, before the view model is reached.
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                settingsFragment.getViewModel().onBack();
                return;
            case 1:
                SettingsFragment settingsFragment2 = this.fragment;
                int i2 = SettingsFragment.INITIAL_TAB;
                Intrinsics.checkNotNullParameter(settingsFragment2, "this$0");
                // The cases below differ only in the view model method they call; a new button
                // needs a new id and a new case here.
                settingsFragment2.getViewModel().onChangePasswordClick();
                return;
            case 2:
                SettingsFragment settingsFragment3 = this.fragment;
                int i3 = SettingsFragment.INITIAL_TAB;
                Intrinsics.checkNotNullParameter(settingsFragment3, "this$0");
                settingsFragment3.getViewModel().onConnectedDevicesClick();
                return;
            case 3:
                SettingsFragment settingsFragment4 = this.fragment;
                int i4 = SettingsFragment.INITIAL_TAB;
                Intrinsics.checkNotNullParameter(settingsFragment4, "this$0");
                settingsFragment4.getViewModel().onSipClick();
                return;
            case 4:
                SettingsFragment settingsFragment5 = this.fragment;
                int i5 = SettingsFragment.INITIAL_TAB;
                Intrinsics.checkNotNullParameter(settingsFragment5, "this$0");
                settingsFragment5.getViewModel().onPermissionsClick();
                return;
            case 5:
                SettingsFragment settingsFragment6 = this.fragment;
                int i6 = SettingsFragment.INITIAL_TAB;
                Intrinsics.checkNotNullParameter(settingsFragment6, "this$0");
                settingsFragment6.getViewModel().onPersonalInfoClick();
                return;
            case 6:
                SettingsFragment settingsFragment7 = this.fragment;
                int i7 = SettingsFragment.INITIAL_TAB;
                Intrinsics.checkNotNullParameter(settingsFragment7, "this$0");
                settingsFragment7.getViewModel().onRegionalSettingsClick();
                return;
            case 7:
                SettingsFragment settingsFragment8 = this.fragment;
                int i8 = SettingsFragment.INITIAL_TAB;
                Intrinsics.checkNotNullParameter(settingsFragment8, "this$0");
                settingsFragment8.getViewModel().onWorkingHoursClick();
                return;
            case 8:
                SettingsFragment settingsFragment9 = this.fragment;
                int i9 = SettingsFragment.INITIAL_TAB;
                Intrinsics.checkNotNullParameter(settingsFragment9, "this$0");
                settingsFragment9.getViewModel().onIncomingCallsClick();
                return;
            case 9:
                SettingsFragment settingsFragment10 = this.fragment;
                int i10 = SettingsFragment.INITIAL_TAB;
                Intrinsics.checkNotNullParameter(settingsFragment10, "this$0");
                settingsFragment10.getViewModel().onOutgoingCallsClick();
                return;
            case 10:
                SettingsFragment settingsFragment11 = this.fragment;
                int i11 = SettingsFragment.INITIAL_TAB;
                Intrinsics.checkNotNullParameter(settingsFragment11, "this$0");
                settingsFragment11.getViewModel().onVoicemailClick();
                return;
            case 11:
                SettingsFragment settingsFragment12 = this.fragment;
                int i12 = SettingsFragment.INITIAL_TAB;
                Intrinsics.checkNotNullParameter(settingsFragment12, "this$0");
                settingsFragment12.getViewModel().onCallForwardingClick();
                return;
            case 12:
                SettingsFragment settingsFragment13 = this.fragment;
                int i13 = SettingsFragment.INITIAL_TAB;
                Intrinsics.checkNotNullParameter(settingsFragment13, "this$0");
                settingsFragment13.getViewModel().onConfigurationClick();
                return;
            // Catches every id not listed above, so an id of 13 or -1 both open the blacklist.
            default:
                SettingsFragment settingsFragment14 = this.fragment;
                int i14 = SettingsFragment.INITIAL_TAB;
                Intrinsics.checkNotNullParameter(settingsFragment14, "this$0");
                settingsFragment14.getViewModel().onBlacklistClick();
                return;
        }
    }
}
