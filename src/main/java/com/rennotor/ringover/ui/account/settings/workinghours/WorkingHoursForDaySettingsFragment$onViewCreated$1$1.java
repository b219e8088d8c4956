/*
 * Click handler for the app bar's back button. The clicked view is ignored and the view model
 * decides the navigation.
 */
package com.rennotor.ringover.ui.account.settings.workinghours;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The app bar's back button: the view model navigates back. */
public final class WorkingHoursForDaySettingsFragment$onViewCreated$1$1 implements Function1<View, Unit> {
    private final WorkingHoursForDayFragment fragment;

    public WorkingHoursForDaySettingsFragment$onViewCreated$1$1(WorkingHoursForDayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(View view) {
        fragment.getViewModel().onBackClicked();
        return Unit.INSTANCE;
    }
}
