/*
 * Abstract contract for the password settings view model: two LiveData streams for loading and
 * navigation, setters for the current user and the parent account model, and the change and cancel
 * actions.
 */
package com.rennotor.ringover.ui.account.settings.password;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.account.AccountViewModel3;

public abstract class ChangePasswordSettingsViewModel extends ViewModel {
    public abstract void attachViewModel(AccountViewModel3 accountViewModel);

    public abstract void cancel();

    /**
     * Argument order is new password first, then the old one.
     */
    public abstract void changePassword(String newPassword, String oldPassword);

    public abstract LiveData getLoadingState();

    public abstract LiveData getNavigationEvents();

    public abstract void initState(MeViewModel meViewModel);
}
