/*
 * Creates the working-hours time-slot view model with one dependency; because parameters are
 * discarded, per-slot data cannot arrive through them.
 */
package com.rennotor.ringover.di

import com.rennotor.ringover.ui.account.settings.workinghours.WorkingHoursTimeSlotViewModel
import org.koin.core.definition.Definition

internal val AccountViewModelDefinition12: Definition<WorkingHoursTimeSlotViewModel> = { _ ->
    WorkingHoursTimeSlotViewModel(get())
}
