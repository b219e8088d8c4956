/*
 * Abstract view model that the account screen codes against. An implementation gets the context
 * and the AccountViewModel3 navigator through attach and the user's data through initState. It
 * reacts through one method per row click, plus onResume and logout. Its state and events come out
 * as raw LiveData, so observers cast each value themselves and the compiler checks nothing.
 */
package com.rennotor.ringover.ui.account;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.rennotor.ringover.business.MeViewModel;

/**
 * Contract of the account main screen's view model: the user's account state, its one-off events
 * and the clicks of the screen's rows.
 */
public abstract class AccountDetailsViewModel extends ViewModel {
    /** One-off AccountEvent values. */
    public abstract LiveData getState();

    /** The AccountState shown by the screen. */
    public abstract LiveData getEvents();

    public abstract void attach(Context context, AccountViewModel3 viewModel);

    public abstract void initState(MeViewModel meViewModel);

    public abstract void updateState();

    public abstract void onResume();

    public abstract void logout();

    public abstract void onDashboardClick();

    public abstract void onDebugClick();

    public abstract void onGroupsClick();

    public abstract void onLogoutClick();

    public abstract void onPrivacyPolicyClick();

    public abstract void onSettingsClick();

    public abstract void onSnoozeClick();

    public abstract void onSnoozeHelpClick();

    public abstract void onStatsClick();
}
