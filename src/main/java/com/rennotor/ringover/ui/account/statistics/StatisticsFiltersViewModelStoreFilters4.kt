/*
 * Success callback for storing filters: copies the chosen StatsState into the loaded
 * UserStatsFilters, persists that object through CacheHelper, then publishes the new state on the
 * filters LiveData.
 */
package com.rennotor.ringover.ui.account.statistics

import com.rennotor.appcore.CacheHelper
import com.rennotor.ringover.ui.models.UserStatsFilters
import kotlin.jvm.internal.Lambda
import timber.log.Timber

internal class StatisticsFiltersViewModelStoreFilters4(
    private val newState: StatsState,
    private val viewModel: StatisticsFiltersViewModelImpl
) : Lambda<Any>(1), (Any?) -> Any {
    override fun invoke(p0: Any?): Any {
        val initResult = p0 as UserStatsFilters
        Timber.d("storeFilters => completed: $initResult")
        initResult.callsFilter = newState.callsFilter
        // StatsState names this field dateValue, while UserStatsFilters calls it date.
        initResult.date = newState.dateValue
        initResult.start = newState.start
        initResult.end = newState.end
        CacheHelper.instance.persistObjectToPath(initResult, "STATS_CALLS_FILTERS")
        viewModel.filtersLiveData.value = newState
        return Unit
    }
}
