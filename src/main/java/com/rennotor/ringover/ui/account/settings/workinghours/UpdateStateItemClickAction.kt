/*
 * Click action for one planning entry: it posts an AddWorkingHoursEvent carrying currentDay and
 * the entry's start and end.
 */
package com.rennotor.ringover.ui.account.settings.workinghours

import cc.c_2
import com.rennotor.appcore.network.RingoverApiResponse

internal class UpdateStateItemClickAction(private val viewModel: WorkingHoursForDaySettingsViewModelImpl, private val response: RingoverApiResponse.UserPlanningResponse) : qa.a_2<Unit> {

    override fun invoke(): Unit = with(viewModel) {
        val start = response.start
        val end = response.end
        c_2.a.a("clickOnItem => start: $start, end: $end")
        // No event is posted while stateLiveData holds null, so clicks before the state loads do
        // nothing.
        stateLiveData.value?.let {
            eventsLiveData.value = AddWorkingHoursEvent(currentDay, start, end)
        }
    }
}
