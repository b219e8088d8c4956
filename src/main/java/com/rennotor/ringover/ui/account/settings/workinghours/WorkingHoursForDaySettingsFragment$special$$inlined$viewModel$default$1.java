/*
 * Builds the day screen's view model when first asked. SipManager.getViewModel gets the fragment,
 * the Kotlin class converted from the Java class, and a lambda that returns the fragment as owner.
 * This ties the instance to the fragment rather than to its activity.
 */
package com.rennotor.ringover.ui.account.settings.workinghours;

import com.rennotor.appcore.sipmanager.SipManager;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;

/** The day screen's own view model, from Koin, kept in the fragment's view-model store. */
public final class WorkingHoursForDaySettingsFragment$special$$inlined$viewModel$default$1 implements Function0<WorkingHoursForDaySettingsViewModel> {
    private final WorkingHoursForDayFragment fragment;

    public WorkingHoursForDaySettingsFragment$special$$inlined$viewModel$default$1(WorkingHoursForDayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public WorkingHoursForDaySettingsViewModel invoke() {
        return SipManager.getViewModel(fragment, JvmClassMappingKt.getKotlinClass(WorkingHoursForDaySettingsViewModel.class), null, () -> fragment, null);
    }
}
