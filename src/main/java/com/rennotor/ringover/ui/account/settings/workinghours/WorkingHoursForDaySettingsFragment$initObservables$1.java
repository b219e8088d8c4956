/*
 * Handles each state the day screen's view model emits. The title takes the state's day and the
 * schedule list is told to redraw. notifyDataSetChanged passes no rows, so the list must fetch its
 * rows again itself, from the view model's current state.
 */
package com.rennotor.ringover.ui.account.settings.workinghours;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A new state: the day's name goes to the title and the list reads the new slots. */
public final class WorkingHoursForDaySettingsFragment$initObservables$1 implements Function1<Object, Unit> {
    private final WorkingHoursForDayFragment fragment;

    public WorkingHoursForDaySettingsFragment$initObservables$1(WorkingHoursForDayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Object value) {
        State state = (State) value;
        ((AppCompatTextView) fragment.binding.title).setText(state.day);
        RecyclerView.Adapter adapter = ((RecyclerView) fragment.binding.recyclerView).getAdapter();
        // A list with no adapter set is skipped, but the title above is still updated.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
