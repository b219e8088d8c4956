/*
 * Abstract contract for the account settings screen: click handlers, LiveData accessors for events
 * and state, setup through initState and attachMainViewModel, and updates to the names and the
 * picture.
 */
package com.rennotor.ringover.ui.account.settings.account;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.account.AccountMainViewModel;

import java.io.IOException;

public abstract class AccountViewModel extends ViewModel {
    public abstract void clickOnBack();

    public abstract void clickOnEditPicture();

    public abstract void clickOnShareClick2Call();

    public abstract LiveData getEventLiveData();

    public abstract LiveData getStateLiveData();

    /**
     * AccountSettingsViewModel needs this before a name update or refreshState.
     */
    public abstract void initState(MeViewModel meViewModel);

    public abstract void attachMainViewModel(AccountMainViewModel viewModel);

    public abstract void refreshState();

    public abstract void updateMeFirstName(String value);

    public abstract void updateMeLastName(String value);

    /**
     * Declared to throw IOException because reading the picked image can fail.
     */
    public abstract void updatePicture(Uri uri) throws IOException;
}
