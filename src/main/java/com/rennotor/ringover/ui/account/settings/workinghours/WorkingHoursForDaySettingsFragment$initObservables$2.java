/*
 * Observes the user-loading flag. It writes the same progress view as the save-flag observer, so
 * the latest flag from either source sets that view.
 */
package com.rennotor.ringover.ui.account.settings.workinghours;

import com.rennotor.ringover.databinding.ProgressBarBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The user's loading flag shows or hides the progress overlay. */
public final class WorkingHoursForDaySettingsFragment$initObservables$2 implements Function1<Object, Unit> {
    private final WorkingHoursForDayFragment fragment;

    public WorkingHoursForDaySettingsFragment$initObservables$2(WorkingHoursForDayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Object loading) {
        // The cast is unchecked, so a value that is not a Boolean throws ClassCastException here.
        android.view.c_2.n(((ProgressBarBinding) fragment.binding.progressBar).getRoot(), (Boolean) loading);
        return Unit.INSTANCE;
    }
}
