/*
 * Reacts to every user emission by asking the view model to rebuild the day's state. The emitted
 * user is never read. Only its arrival matters, so a repeated emission of the same user still
 * triggers a rebuild.
 */
package com.rennotor.ringover.ui.account.settings.workinghours;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The user was (re)loaded: the view model rebuilds the day's state from it. */
public final class WorkingHoursForDaySettingsFragment$initObservables$3 implements Function1<Object, Unit> {
    private final WorkingHoursForDayFragment fragment;

    public WorkingHoursForDaySettingsFragment$initObservables$3(WorkingHoursForDayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Object user) {
        fragment.getViewModel().updateState();
        return Unit.INSTANCE;
    }
}
