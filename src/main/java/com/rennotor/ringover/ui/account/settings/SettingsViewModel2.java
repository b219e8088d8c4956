/*
 * Abstract view model that the settings screen codes against. init takes the user's data,
 * attachNavigator takes the account navigator and getState delivers a SettingsVisibilityState.
 * Each on...Click method names an entry that AccountViewModel3 has an open method for, such as
 * onSipClick and openSip.
 */
package com.rennotor.ringover.ui.account.settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.account.AccountViewModel3;

/**
 * Contract of the settings screen: the sections shown for the user (filtered by a search) and one
 * click handler per settings screen.
 */
public abstract class SettingsViewModel2 extends ViewModel {
    public abstract void release();

    public abstract void onBack();

    public abstract void onBlacklistClick();

    public abstract void onCallForwardingClick();

    public abstract void onChangePasswordClick();

    public abstract void onConfigurationClick();

    public abstract void onConnectedDevicesClick();

    public abstract void onIncomingCallsClick();

    public abstract void onOutgoingCallsClick();

    public abstract void onPermissionsClick();

    public abstract void onPersonalInfoClick();

    public abstract void onRegionalSettingsClick();

    public abstract void onSipClick();

    public abstract void onVoicemailClick();

    public abstract void onWorkingHoursClick();

    public abstract LiveData<SettingsVisibilityState> getState();

    public abstract void init(MeViewModel meViewModel);

    /**
     * searchSettings and filterSettings both take the raw search text, and release is the only
     * teardown method.
     */
    public abstract void searchSettings(String search);

    public abstract void attachNavigator(AccountViewModel3 viewModel);

    public abstract void filterSettings(String search);
}
