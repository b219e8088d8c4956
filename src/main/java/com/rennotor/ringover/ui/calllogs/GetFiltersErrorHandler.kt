/*
 * Logs a failed filter load and deletes the cached CALL_LOGS_FILTERS file, the same path
 * StoreFiltersApply writes.
 */
package com.rennotor.ringover.ui.calllogs

import com.rennotor.appcore.CacheHelper
import app.logging.Loggers.multiLogger

internal val CallLogsFiltersViewModelImpl.getFiltersErrorHandler
    get() = { error: Throwable ->
        multiLogger.error("updateFilters => error: $error")
        CacheHelper.instance.deleteCacheFile("CALL_LOGS_FILTERS")
    }
