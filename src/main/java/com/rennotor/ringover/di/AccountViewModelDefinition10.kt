/*
 * Supplies a Koin definition that builds the working-hours settings view model from one injected
 * dependency and ignores call-time parameters.
 */
package com.rennotor.ringover.di

import com.rennotor.ringover.ui.account.settings.workinghours.WorkingHoursSettingsViewModelImpl
import org.koin.core.definition.Definition

internal val AccountViewModelDefinition10: Definition<WorkingHoursSettingsViewModelImpl> = { _ ->
    WorkingHoursSettingsViewModelImpl(get())
}
