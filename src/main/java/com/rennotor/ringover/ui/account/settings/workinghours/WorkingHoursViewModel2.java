/*
 * Abstract contract for the working-hours settings view model. It has LiveData getters for back
 * events, messages and state, the setup calls initState and attachViewModel, and user-action
 * handlers, and it is implemented by WorkingHoursSettingsViewModelImpl.
 */
package com.rennotor.ringover.ui.account.settings.workinghours;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.account.AccountViewModel3;

public abstract class WorkingHoursViewModel2 extends ViewModel {
    public abstract void attachViewModel(AccountViewModel3 accountViewModel);

    public abstract LiveData getBackEvents();

    public abstract LiveData getMessages();

    public abstract LiveData getState();

    public abstract void initState(MeViewModel meViewModel);

    public abstract void onBackClicked();

    public abstract void onWorkingHoursScheduleClicked();

    public abstract void updateState();
}
