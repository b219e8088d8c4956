/*
 * Contract for the snooze dialog's view model. The dialog reports dismiss, snooze, confirm, picker
 * and duration choices, and reads back a SnoozeDialogState stream plus a second stream typed as
 * InCallBottomSheetBase; bindViewModel takes a MeViewModel.
 */
package com.rennotor.ringover.ui.dialogs;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.rennotor.ringover.business.MeViewModel;

public abstract class SnoozeDialogViewModel extends ViewModel {
    public abstract void bindViewModel(MeViewModel viewModel);

    public abstract LiveData<SnoozeDialogState> getEventLiveData();

    public abstract LiveData<InCallBottomSheetBase> getStateLiveData();

    public abstract void onDismissClicked();

    public abstract void onDurationSelected(String durationId);

    public abstract void onPickerChanged(int hours, int minutes);

    public abstract void onPickerClicked();

    public abstract void onSnoozeClicked();

    public abstract void onSnoozeConfirmed();
}
