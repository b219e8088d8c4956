/*
 * Success callback for loading the stored statistics filters: casts its input to UserStatsFilters,
 * logs it, and publishes its calls filter, date, start and end as a new StatsState on the filters
 * LiveData.
 */
package com.rennotor.ringover.ui.account.statistics

import com.rennotor.ringover.ui.models.UserStatsFilters
import kotlin.jvm.internal.Lambda
import timber.log.Timber

internal class StatisticsFiltersViewModelLoadState4(private val viewModel: StatisticsFiltersViewModelImpl) :
    Lambda<Any>(1), (Any?) -> Any {
    override fun invoke(p0: Any?): Any {
        val initResult = p0 as UserStatsFilters
        Timber.d("initState => completed: $initResult")
        viewModel.filtersLiveData.value = StatsState(
            initResult.callsFilter,
            initResult.date,
            initResult.start,
            initResult.end
        )
        return Unit
    }
}
