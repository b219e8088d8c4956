/*
 * Abstract contract for the SIP settings view model: back click, three LiveData getters,
 * MeViewModel and AccountViewModel3 wiring, and updateState to rebuild the displayed state.
 */
package com.rennotor.ringover.ui.account.settings.sip;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.account.AccountViewModel3;

public abstract class SipSettingsViewModelBase extends ViewModel {

    public abstract void clickOnBack();

    public abstract LiveData<SipSettingsEvent> getPendingEvents();

    public abstract LiveData<SipSettingsEvent> getNavigationEvents();

    public abstract LiveData<SipSettingsState> getState();

    public abstract void initState(MeViewModel meViewModel);

    public abstract void bindViewModel(AccountViewModel3 vm);

    public abstract void updateState();
}
