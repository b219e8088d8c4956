/*
 * Backs the account screen by turning each user action into a log line and, for most actions, an
 * AccountEvent published on liveData for the fragment to observe. Most navigation actions also
 * pass a string key with the "account" category, together with the tagging manager, to the tagging
 * helper before emitting. Four actions also forward a CallActionType to an optional
 * NavigationViewModel, which is set once through setNavigationViewModel and skipped while null.
 * Most events are shared singletons, while showNotAllowedFragment and showWorkingHoursForDay build
 * new events that carry their arguments. Every emit uses LiveData.setValue, so these methods must
 * run on the main thread.
 */
package com.rennotor.ringover.ui.account;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.logging.Loggers;
import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.navigation.CallActionType;
import com.rennotor.ringover.ui.navigation.NavigationViewModel;
import com.google.android.play.core.assetpacks.l0_2;

import tagging.TaggingManager;

public final class AccountViewModel extends AccountViewModel3 {
    /**
     * A repeat tap emits the same singleton again, and setValue still notifies active observers
     * because LiveData does not compare values. An observer that subscribes later receives the
     * latest event again, because LiveData keeps it.
     */
    public final MutableLiveData<AccountEvent> liveData = new MutableLiveData<>();
    /**
     * The only thing that acts on this container is clearPendingActions, through its d() call.
     */
    public final p9.a_2 disposables = new p9.a_2();
    /**
     * Null until setNavigationViewModel is first called with a non-null value, so every use below
     * checks it for null.
     */
    public NavigationViewModel navigationViewModel;
    public final TaggingManager taggingManager;

    /**
     * The context argument is not kept.
     */
    public AccountViewModel(Context context, TaggingManager taggingManager) {
        this.taggingManager = taggingManager;
    }

    @Override
    public final void clearPendingActions() {
        // Only this container is touched: the live data and the navigation model are left as they
        // are.
        this.disposables.d();
    }

    @Override
    public final LiveData<AccountEvent> getLiveData() {
        return this.liveData;
    }

    @Override
    public final void initState(MeViewModel meViewModel) {
        // Only logs; the MeViewModel argument is not read.
        Loggers.multiLogger.debug("initState => ");
    }

    @Override
    public final NavigationViewModel getNavigationViewModel() {
        return this.navigationViewModel;
    }

    @Override
    public final void onChildBack() {
        Loggers.multiLogger.debug("onChildBack => ");
        // Emits the shared ChildBackEvent with no tagging call and no navigation forward.
        this.liveData.setValue(ChildBackEvent.INSTANCE);
    }

    @Override
    public final void onLogout() {
        Loggers.multiLogger.debug("onLogout => ");
        // Emits no event at all, so when no navigation model is set, this call does nothing beyond
        // logging.
        NavigationViewModel navigationViewModel = this.navigationViewModel;
        if (navigationViewModel != null) {
            navigationViewModel.onSettingsOpened();
        }
    }

    @Override
    public final void setNavigationViewModel(NavigationViewModel navigationViewModel) {
        // Set-once: a second call is ignored, so the first non-null model stays for the life of
        // this object. A null argument leaves the slot open for a later call.
        if (this.navigationViewModel == null) {
            this.navigationViewModel = navigationViewModel;
        }
    }

    @Override
    public final void showAppSettingsPermissions() {
        Loggers.multiLogger.debug("showAppSettingsPermissions => ");
        // In every method that tags, the tagging call comes before the event is set.
        l0_2.l(this.taggingManager, "account_screen_settings_permissions", "account");
        this.liveData.setValue(AppSettingsPermissionsEvent.INSTANCE);
    }

    @Override
    public final void showDebugFragment() {
        Loggers.multiLogger.debug("showDebugFragment => ");
        NavigationViewModel navigationViewModel = this.navigationViewModel;
        if (navigationViewModel != null) {
            // The navigation forward is skipped when the model is unset, but the event below is
            // emitted either way.
            navigationViewModel.onCallActionSelected(CallActionType.MUTE);
        }
        this.liveData.setValue(DebugEvent.INSTANCE);
    }

    @Override
    public final void showMainSettingsFragment() {
        Loggers.multiLogger.debug("showMainSettingsFragment => ");
        l0_2.l(this.taggingManager, "account_screen_main", "account");
        // Observers receive NavigateDebugEvent here. Methods and event classes in this file are
        // paired by this code rather than by matching names; showSnooze, for example, emits
        // ShowLogoutEvent.
        this.liveData.setValue(NavigateDebugEvent.INSTANCE);
    }

    @Override
    public final void showMeGroupsFragment() {
        Loggers.multiLogger.debug("showMeGroupsFragment => ");
        l0_2.l(this.taggingManager, "account_screen_groups", "account");
        NavigationViewModel navigationViewModel = this.navigationViewModel;
        if (navigationViewModel != null) {
            navigationViewModel.onCallActionSelected(CallActionType.HOLD);
        }
        this.liveData.setValue(NavigateGroupsEvent.INSTANCE);
    }

    @Override
    public final void showMeSettingsBlackList() {
        Loggers.multiLogger.debug("showMeSettingsBlackList => ");
        l0_2.l(this.taggingManager, "account_screen_settings_black_list", "account");
        this.liveData.setValue(NavigateSnoozeEvent.INSTANCE);
    }

    @Override
    public final void showMeSettingsCallForwarding() {
        Loggers.multiLogger.debug("showMeSettingsCallForwarding => ");
        l0_2.l(this.taggingManager, "account_screen_settings_call_forwarding", "account");
        this.liveData.setValue(NavigateStatsEvent.INSTANCE);
    }

    @Override
    public final void showMeSettingsChangePassword() {
        Loggers.multiLogger.debug("showMeSettingsChangePassword => ");
        l0_2.l(this.taggingManager, "account_screen_settings_change_password", "account");
        this.liveData.setValue(NavigateDashboardEvent.INSTANCE);
    }

    @Override
    public final void showMeSettingsConfiguration() {
        Loggers.multiLogger.debug("showMeSettingsConfiguration => ");
        l0_2.l(this.taggingManager, "account_screen_settings_configuration", "account");
        this.liveData.setValue(NavigateLogoutEvent.INSTANCE);
    }

    @Override
    public final void showMeSettingsConnectedDevices() {
        Loggers.multiLogger.debug("showMeSettingsConnectedDevices => ");
        l0_2.l(this.taggingManager, "account_screen_settings_connected_devices", "account");
        this.liveData.setValue(NavigateHelpEvent.INSTANCE);
    }

    @Override
    public final void showMeSettingsIncomingCalls() {
        Loggers.multiLogger.debug("showMeSettingsIncomingCalls => ");
        l0_2.l(this.taggingManager, "account_screen_settings_incoming_calls", "account");
        this.liveData.setValue(NavigateTagEvent.INSTANCE);
    }

    @Override
    public final void showMeSettingsOutgoingCalls() {
        Loggers.multiLogger.debug("showMeSettingsOutgoingCalls => ");
        l0_2.l(this.taggingManager, "account_screen_settings_outgoing_calls", "account");
        this.liveData.setValue(NavigatePrivacyEvent.INSTANCE);
    }

    @Override
    public final void showMeSettingsPersonalInfo() {
        Loggers.multiLogger.debug("showMeSettingsPersonalInfo => ");
        l0_2.l(this.taggingManager, "account_screen_settings_personal_info", "account");
        this.liveData.setValue(ShowSettingsEvent.INSTANCE);
    }

    @Override
    public final void showMeSettingsRegionalSettings() {
        Loggers.multiLogger.debug("showMeSettingsRegionalSettings => ");
        // Unlike its sibling settings methods, this one makes no tagging call before emitting.
        this.liveData.setValue(ShowProfileEvent.INSTANCE);
    }

    @Override
    public final void showMeSettingsSip() {
        Loggers.multiLogger.debug("showMeSettingsSip => ");
        l0_2.l(this.taggingManager, "account_screen_settings_sip", "account");
        this.liveData.setValue(ShowBillingEvent.INSTANCE);
    }

    @Override
    public final void showMeSettingsVoicemail() {
        Loggers.multiLogger.debug("showMeSettingsVoicemail => ");
        l0_2.l(this.taggingManager, "account_screen_settings_voicemail", "account");
        this.liveData.setValue(ShowNumbersEvent.INSTANCE);
    }

    @Override
    public final void showMeSettingsWorkingHours() {
        Loggers.multiLogger.debug("showMeSettingsWorkingHours => ");
        l0_2.l(this.taggingManager, "account_screen_settings_working_hours", "account");
        this.liveData.setValue(ShowSecurityEvent.INSTANCE);
    }

    @Override
    public final void showMeStatsFragment() {
        Loggers.multiLogger.debug("showMeStatsFragment => ");
        l0_2.l(this.taggingManager, "account_screen_stats", "account");
        NavigationViewModel navigationViewModel = this.navigationViewModel;
        if (navigationViewModel != null) {
            navigationViewModel.onCallActionSelected(CallActionType.END_CALL);
        }
        this.liveData.setValue(ShowHelpEvent.INSTANCE);
    }

    @Override
    public final void showNotAllowedFragment(String title, boolean showAppBar) {
        Loggers.multiLogger.debug("showNotAllowedFragment => ");
        // Each call creates a new event holding the title and the app-bar flag, and no tagging
        // call is made.
        this.liveData.setValue(new ShowConfirmEvent(title, showAppBar));
    }

    @Override
    public final void showSettingsFragment() {
        Loggers.multiLogger.debug("showSettingsFragment => ");
        l0_2.l(this.taggingManager, "account_screen_settings", "account");
        NavigationViewModel navigationViewModel = this.navigationViewModel;
        if (navigationViewModel != null) {
            navigationViewModel.onCallActionSelected(CallActionType.ADD_CALL);
        }
        this.liveData.setValue(NavigateSettingsEvent.INSTANCE);
    }

    @Override
    public final void showSnooze() {
        Loggers.multiLogger.debug("showSnooze => ");
        l0_2.l(this.taggingManager, "account_screen_snooze", "account");
        this.liveData.setValue(ShowLogoutEvent.INSTANCE);
    }

    @Override
    public final void showWorkingHoursForDay(RingoverApiResponse.UserPlanningResponse.PlanningDay planningDay) {
        Loggers.multiLogger.debug("showMeSettingsWorkingHoursForDay => ");
        // Wraps the given planning day, passed as is with no null check here, in a new event.
        this.liveData.setValue(new PlanningDayEvent(planningDay));
    }
}
