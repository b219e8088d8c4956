/*
 * Error callback for saving a day's planning: it passes the throwable to c_2.a.c, then updates the
 * view model's LiveData.
 */
package com.rennotor.ringover.ui.account.settings.workinghours

import cc.c_2

internal class SaveDayPlanningErrorLambda(private val viewModel: WorkingHoursForDaySettingsViewModelImpl) : (Throwable) -> Unit {

    override fun invoke(e: Throwable): Unit = with(viewModel) {
        c_2.a.c("savePlanningUseCase => error: $e")
        // False here is the counterpart of the true set on success.
        errorLiveData.value = false
        eventsLiveData.value = ErrorEvent(
            "Ringover Error\nsavePlanningUseCase => Failed: ${e.message}"
        )
    }
}
