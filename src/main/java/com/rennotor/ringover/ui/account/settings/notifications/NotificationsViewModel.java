/*
 * Declares the contract the notifications settings screen talks to. It exposes state, back events
 * and message events as LiveData, and it takes taps for back, the three notification switches, the
 * theme and the default screen. The implementation here needs init before the toggles or
 * updateState, and it uses bindViewModel only for back navigation.
 */
package com.rennotor.ringover.ui.account.settings.notifications;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.account.AccountViewModel3;

public abstract class NotificationsViewModel extends ViewModel {
    public abstract void onBackClicked();

    public abstract void toggleNotificationsByMail();
    public abstract void toggleMissedCallNotifications();
    public abstract void toggleVoicemailNotifications();

    public abstract LiveData getMessageEvents();
    public abstract LiveData<BackEvent> getBackEvents();

    public abstract LiveData<NotificationsState> getState();

    public abstract void init(MeViewModel meViewModel);

    public abstract void changeConversationAppTheme(ConfigurationSettingsViewModelInterface.AppTheme selectedTheme);
    public abstract void changeConversationDefaultScreen(String screen);

    public abstract void bindViewModel(AccountViewModel3 viewModel);

    public abstract void updateState();
}
