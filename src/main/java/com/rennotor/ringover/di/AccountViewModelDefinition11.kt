/*
 * Builds the per-day working-hours view model from two dependencies resolved in the requesting
 * scope, ignoring any parameters passed at injection time.
 */
package com.rennotor.ringover.di

import com.rennotor.ringover.ui.account.settings.workinghours.WorkingHoursForDaySettingsViewModelImpl
import org.koin.core.definition.Definition

internal val AccountViewModelDefinition11: Definition<WorkingHoursForDaySettingsViewModelImpl> = { _ ->
    WorkingHoursForDaySettingsViewModelImpl(get(), get())
}
