/*
 * On a failed filter store, logs the error and emits LoadFailedState on navigationEvents, with the
 * exception message in its text.
 */
package com.rennotor.ringover.ui.calllogs

import androidx.lifecycle.MutableLiveData
import app.logging.Loggers.multiLogger

internal val CallLogsFiltersViewModelImpl.storeFiltersErrorHandler
    get() = { error: Throwable ->
        multiLogger.error("storeFilters => error: $error")
        (navigationEvents as MutableLiveData<CallLogEvent>).value = LoadFailedState("storeFilters Error\nfailed, msg: ${error.message}")
    }
