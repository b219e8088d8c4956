/*
 * Click handler for the add button. The clicked view is ignored, nothing on screen changes here,
 * and the view model decides what follows.
 */
package com.rennotor.ringover.ui.account.settings.workinghours;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The add button: asks for a new time slot of the day. */
public final class WorkingHoursForDaySettingsFragment$onViewCreated$1$2 implements Function1<View, Unit> {
    private final WorkingHoursForDayFragment fragment;

    public WorkingHoursForDaySettingsFragment$onViewCreated$1$2(WorkingHoursForDayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(View view) {
        fragment.getViewModel().onAddWorkingHoursClicked();
        return Unit.INSTANCE;
    }
}
