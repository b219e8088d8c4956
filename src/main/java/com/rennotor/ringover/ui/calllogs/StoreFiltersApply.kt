/*
 * After filters are stored, caches them under CALL_LOGS_FILTERS, sets the given state's count to
 * the new filter count and publishes that same state object to filtersState.
 */
package com.rennotor.ringover.ui.calllogs

import androidx.lifecycle.MutableLiveData
import com.rennotor.appcore.CacheHelper
import com.rennotor.ringover.ui.models.CallLogsFilters
import app.logging.Loggers.multiLogger

internal fun CallLogsFiltersViewModelImpl.storeFiltersApply(data: CallLogsFilterState) = { filters: CallLogsFilters ->
    multiLogger.debug("storeFilters => completed: $filters")
    CacheHelper.instance.persistObjectToPath(filters, "CALL_LOGS_FILTERS")
    data.count = filters.count()
    (filtersState as MutableLiveData<CallLogsFilterState>).value = data
}
