/*
 * Abstract view model that the permissions screen codes against. attachViewModel and initState
 * supply the account navigator and the user data, and updateState refreshes the permission state.
 * Each clickOn method belongs to one permission row or to the back button.
 */
package com.rennotor.ringover.ui.account.settings.permissions;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.account.AccountViewModel3;

/**
 * Contract of the permissions settings screen's view model: the state of each permission, the
 * navigation events its rows raise and the toasts it shows.
 */
public abstract class PermissionsViewModel extends ViewModel {
    /**
     * All three getters return raw LiveData, so observers cast each value themselves and nothing
     * here checks its type.
     */
    public abstract LiveData getToastEvents();

    public abstract LiveData getNavigationEvents();

    /** A PermissionsState, set by updateState. */
    public abstract LiveData getPermissionState();

    public abstract void attachViewModel(AccountViewModel3 accountViewModel);

    public abstract void initState(MeViewModel meViewModel);

    public abstract void updateState();

    public abstract void clickOnAppearOnTop();

    public abstract void clickOnBack();

    public abstract void clickOnCamera();

    public abstract void clickOnExtraPermissions();

    public abstract void clickOnNotifications();

    public abstract void clickOnReadContacts();

    public abstract void clickOnReadMediaImages();

    public abstract void clickOnReadPhoneState();

    public abstract void clickOnRecordAudio();

    public abstract void clickOnWriteExternalStorage();
}
