/*
 * Click handler for one planning day: it logs the day, then asks the parent's viewModel to show
 * working hours for that day.
 */
package com.rennotor.ringover.ui.account.settings.workinghours

import com.rennotor.appcore.network.RingoverApiResponse
import app.logging.Loggers

internal class DayClickAction(
    private val parent: WorkingHoursSettingsViewModelImpl,
    private val day: RingoverApiResponse.UserPlanningResponse.PlanningDay
) : () -> Unit {

    override fun invoke() {
        Loggers.multiLogger.log("clickOnDay => day: $day")
        // Does nothing when viewModel is null.
        parent.viewModel?.showWorkingHoursForDay(day)
    }
}
