/*
 * Abstract contract the filters screen reads. filters carries StatsState values, loading carries a
 * busy flag and messages carries ShowMessageEvent errors. The screen calls loadState once at start
 * and storeFilters on validate.
 */
package com.rennotor.ringover.ui.account.statistics

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.rennotor.ringover.ui.account.settings.blacklist.ShowMessageEvent

/** Contract of the statistics filters screen: the stored filters, a loading flag and error messages. */
abstract class StatisticsFiltersViewModel : ViewModel() {
    abstract val filters: LiveData<StatsState>
    abstract val loading: LiveData<Boolean>
    abstract val messages: LiveData<ShowMessageEvent>

    /** Reads the stored filters (defaults when none are stored) into filters. */
    abstract fun loadState()

    /** Stores the chosen filters, then publishes them. */
    abstract fun storeFilters(newState: StatsState)
}
