/*
 * Declares the operations a working-hours view model must offer for one day's time slots: loading
 * the schedule and observing slots, selecting, adding, deleting and saving a slot, clearing the
 * selection, and resetting the day. It also exposes time slot and loading streams and takes a
 * parent WorkingHoursForDaySettingsViewModel. It holds no state and no logic of its own.
 */
package com.rennotor.ringover.ui.account.settings.workinghours;

import androidx.lifecycle.x0_2;
import androidx.lifecycle.x_2;

import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.business.MeViewModel;

public abstract class WorkingHoursViewModel extends x0_2 {
    public abstract x_2 getTimeSlots();
    public abstract x_2 getLoadingState();
    /**
     * Takes the repository and the day on each call rather than holding them.
     */
    public abstract void saveTimeSlot(
            MeViewModel repository,
            RingoverApiResponse.UserPlanningResponse.PlanningDay planningDay,
            Integer fromValue,
            Integer toValue
    );
    public abstract void deleteTimeSlot(int position);
    public abstract void selectTimeSlot(int position);
    public abstract void onAddClicked();
    public abstract void setParentViewModel(WorkingHoursForDaySettingsViewModel parentViewModel);
    public abstract void clearSelection();
    public abstract void observeTimeSlots();
    public abstract void loadSchedule();
    public abstract void onSaveClicked();
    public abstract void resetDay();
}
