/*
 * Stateless five-argument combiner that merges the results of the statistics requests into one
 * StatisticsResult. Each argument is cast to its expected response type, so a result passed in the
 * wrong position throws ClassCastException. The calls and snoozes responses are unwrapped to their
 * inner data, while team snoozes, meet and filters are passed whole.
 */
package com.rennotor.ringover.ui.account.statistics

import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.ringover.ui.models.UserStatsFilters
import kotlin.jvm.internal.Lambda

internal object StatisticsViewModelGetState11 : Lambda<Any>(5), (Any?, Any?, Any?, Any?, Any?) -> Any {
    override fun invoke(
        teamSnoozesResponseResp: Any?,
        statsCallsDataResponseResp: Any?,
        statsSnoozesResp: Any?,
        statsMeetResp: Any?,
        statsFiltersResp: Any?
    ): Any {
        val teamSnoozesResponseResp =
            teamSnoozesResponseResp as RingoverApiResponse.TeamSnoozesResponse
        val statsCallsDataResponseResp =
            statsCallsDataResponseResp as RingoverApiResponse.StatsCallsResponse
        val statsSnoozesResp = statsSnoozesResp as RingoverApiResponse.StatsSnoozesResponse
        val statsMeet = statsMeetResp as RingoverApiResponse.StatsMeetResponse
        val statsFilters = statsFiltersResp as UserStatsFilters
        return StatisticsResult(
            teamSnoozesResponseResp,
            statsCallsDataResponseResp.statsCallsDataResponse,
            statsSnoozesResp.statsSnoozesData,
            statsMeet,
            statsFilters
        )
    }
}
