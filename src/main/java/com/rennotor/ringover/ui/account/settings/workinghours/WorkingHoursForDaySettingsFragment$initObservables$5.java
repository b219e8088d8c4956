/*
 * Routes the day view model's one-off events to the screen. Each add event builds a fresh sheet
 * and gives it the host helper and the day's current slots. An error event becomes a toast, and
 * any other event type is ignored.
 */
package com.rennotor.ringover.ui.account.settings.workinghours;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import utils.ToastUtils;

/**
 * The view model's events: adding or editing a slot opens the time-slot sheet on the day's slots
 * (the edited one found by its start and end); an error is shown as a toast.
 */
public final class WorkingHoursForDaySettingsFragment$initObservables$5 implements Function1<Object, Unit> {
    private final WorkingHoursForDayFragment fragment;

    public WorkingHoursForDaySettingsFragment$initObservables$5(WorkingHoursForDayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Object event) {
        if (event instanceof AddWorkingHoursEvent) {
            AddWorkingHoursEvent add = (AddWorkingHoursEvent) event;
            State state = (State) fragment.getViewModel().getStateLiveData().getValue();
            // Before any state exists, the sheet gets an empty list, so the slot is checked
            // against no others.
            List<ScheduleItem> items = state == null ? java.util.Collections.emptyList() : (List<ScheduleItem>) state.scheduleItems;
            WorkingHoursTimeSlotDialog dialog = new WorkingHoursTimeSlotDialog();
            dialog.setHelper(new WorkingHoursTimeSlotDialog.Helper(fragment));
            dialog.setScheduleItems(items);
            for (ScheduleItem item : items) {
                // The loop never stops early, so if two slots share a start and an end, the later
                // one becomes the edited item. An event with a null start or end edits nothing and
                // leaves the sheet on a new slot.
                if (add.start != null && add.end != null && item.start == add.start && item.end == add.end) {
                    dialog.setEditedItem(item);
                }
            }
            com.bumptech.glide.d_2.F(fragment.getChildFragmentManager(), dialog);
        } else if (event instanceof ErrorEvent) {
            ToastUtils.showToast(fragment.requireContext(), ((ErrorEvent) event).message);
        }
        return Unit.INSTANCE;
    }
}
