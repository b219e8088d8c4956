/*
 * Supplies the schedule list's rows on demand by reading the view model's state at the moment of
 * each call. The state's own list is returned without a copy. Example: a state with three slots
 * yields those three, and a null state yields an empty immutable list.
 */
package com.rennotor.ringover.ui.account.settings.workinghours;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function0;

/** The schedule list's rows: the slots of the current state, none before a state is published. */
public final class WorkingHoursForDaySettingsFragment$onViewCreated$1$3 implements Function0<List<ScheduleItem>> {
    private final WorkingHoursForDayFragment fragment;

    public WorkingHoursForDaySettingsFragment$onViewCreated$1$3(WorkingHoursForDayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<ScheduleItem> invoke() {
        State state = (State) fragment.getViewModel().getStateLiveData().getValue();
        return state == null ? Collections.emptyList() : (List<ScheduleItem>) state.scheduleItems;
    }
}
