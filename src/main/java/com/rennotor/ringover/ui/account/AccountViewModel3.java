/*
 * Abstract navigator for the account screens, built in two layers. Subclasses implement the
 * abstract show, onChildBack and onLogout methods. The final methods below only forward to them,
 * so callers get fixed names that no subclass can redirect. The navigation view model is exposed
 * through a get and set pair, and the account events come from getLiveData.
 */
package com.rennotor.ringover.ui.account;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.navigation.NavigationViewModel;

/**
 * Navigator of the account screens: the child screens call the open and back methods, which hand
 * on to the show methods that post the events the account fragment maps to its child screens.
 */
public abstract class AccountViewModel3 extends ViewModel implements AccountMainViewModel {
    public abstract void clearPendingActions();

    public abstract LiveData<AccountEvent> getLiveData();

    public abstract void initState(MeViewModel meViewModel);

    public abstract NavigationViewModel getNavigationViewModel();

    public abstract void onChildBack();

    public abstract void onLogout();

    public abstract void setNavigationViewModel(NavigationViewModel navigationViewModel);

    public abstract void showAppSettingsPermissions();

    public abstract void showDebugFragment();

    public abstract void showMainSettingsFragment();

    public abstract void showMeGroupsFragment();

    public abstract void showMeSettingsBlackList();

    public abstract void showMeSettingsCallForwarding();

    public abstract void showMeSettingsChangePassword();

    public abstract void showMeSettingsConfiguration();

    public abstract void showMeSettingsConnectedDevices();

    public abstract void showMeSettingsIncomingCalls();

    public abstract void showMeSettingsOutgoingCalls();

    public abstract void showMeSettingsPersonalInfo();

    public abstract void showMeSettingsRegionalSettings();

    public abstract void showMeSettingsSip();

    public abstract void showMeSettingsVoicemail();

    public abstract void showMeSettingsWorkingHours();

    public abstract void showMeStatsFragment();

    public abstract void showNotAllowedFragment(String title, boolean showAppBar);

    public abstract void showSettingsFragment();

    public abstract void showSnooze();

    /**
     * showWorkingHoursForDay is the only show method that carries data, so the caller decides
     * which PlanningDay goes to the next screen.
     */
    public abstract void showWorkingHoursForDay(RingoverApiResponse.UserPlanningResponse.PlanningDay planningDay);

    /**
     * goBack, navigateBack and onBack are three names for one action. Each calls onChildBack, so
     * changing the back behavior means overriding onChildBack alone.
     */
    public final void goBack() {
        onChildBack();
    }

    public final void navigateBack() {
        onChildBack();
    }

    /**
     * This is the AccountMainViewModel method, so a screen that holds the navigator through that
     * interface takes the same back path as one holding AccountViewModel3.
     */
    @Override
    public final void onBack() {
        onChildBack();
    }

    /**
     * logout forwards to onLogout and adds no checks of its own.
     */
    public final void logout() {
        onLogout();
    }

    /**
     * showPermissionDenied and showFeatureUnavailable pass their arguments unchanged to
     * showNotAllowedFragment. Both therefore show the same screen and differ only in the title and
     * app bar flag the caller passes.
     */
    public final void showPermissionDenied(String title, boolean showAppBar) {
        showNotAllowedFragment(title, showAppBar);
    }

    public final void showFeatureUnavailable(String title, boolean showAppBar) {
        showNotAllowedFragment(title, showAppBar);
    }

    /**
     * Each open method maps to exactly one show method; for example, openSip calls
     * showMeSettingsSip and openSettings calls showSettingsFragment. showMainSettingsFragment,
     * showWorkingHoursForDay and clearPendingActions have no final wrapper and are called
     * directly.
     */
    public final void openDebug() {
        showDebugFragment();
    }

    public final void openGroups() {
        showMeGroupsFragment();
    }

    public final void openSettings() {
        showSettingsFragment();
    }

    public final void openSnooze() {
        showSnooze();
    }

    public final void openStats() {
        showMeStatsFragment();
    }

    public final void openPermissions() {
        showAppSettingsPermissions();
    }

    public final void openBlacklist() {
        showMeSettingsBlackList();
    }

    public final void openCallForwarding() {
        showMeSettingsCallForwarding();
    }

    public final void openChangePassword() {
        showMeSettingsChangePassword();
    }

    public final void openConfiguration() {
        showMeSettingsConfiguration();
    }

    public final void openConnectedDevices() {
        showMeSettingsConnectedDevices();
    }

    public final void openIncomingCalls() {
        showMeSettingsIncomingCalls();
    }

    public final void openOutgoingCalls() {
        showMeSettingsOutgoingCalls();
    }

    public final void openPersonalInfo() {
        showMeSettingsPersonalInfo();
    }

    public final void openRegionalSettings() {
        showMeSettingsRegionalSettings();
    }

    public final void openSip() {
        showMeSettingsSip();
    }

    public final void openVoicemail() {
        showMeSettingsVoicemail();
    }

    public final void openWorkingHours() {
        showMeSettingsWorkingHours();
    }
}
