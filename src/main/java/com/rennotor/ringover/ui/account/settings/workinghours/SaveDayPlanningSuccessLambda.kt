/*
 * Success callback for saving a day's planning: it ignores the b_2 result and only sets
 * errorLiveData to true.
 */
package com.rennotor.ringover.ui.account.settings.workinghours

import p9.b_2

internal class SaveDayPlanningSuccessLambda(private val viewModel: WorkingHoursForDaySettingsViewModelImpl) : (b_2) -> Unit {

    override fun invoke(`it`: b_2): Unit = with(viewModel) {
        errorLiveData.value = true
    }
}
