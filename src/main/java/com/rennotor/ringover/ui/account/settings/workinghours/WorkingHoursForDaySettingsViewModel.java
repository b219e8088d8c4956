/*
 * Contract for the per-day working hours view model: the screen observes state, event and error
 * streams and calls back on clicks and saves. In the implementation initState must come first,
 * since the other calls need the day and the user source it stores.
 */
package com.rennotor.ringover.ui.account.settings.workinghours;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.account.AccountViewModel3;

import java.util.List;

public abstract class WorkingHoursForDaySettingsViewModel extends ViewModel {
    public abstract void attachNavigator(AccountViewModel3 viewModel);

    public abstract LiveData getErrorLiveData();

    public abstract LiveData getEventsLiveData();

    public abstract LiveData getStateLiveData();

    public abstract void initState(MeViewModel meViewModel, RingoverApiResponse.UserPlanningResponse.PlanningDay planningDay);

    public abstract void onAddWorkingHoursClicked();

    public abstract void onBackClicked();

    public abstract void saveDayPlanning(List list);

    public abstract void updateState();
}
