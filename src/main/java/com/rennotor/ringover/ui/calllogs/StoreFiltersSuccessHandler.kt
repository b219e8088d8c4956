/*
 * Sets messages to true when storing succeeds, ignoring the result; this is the same flag
 * StoreFiltersDelay sets to false.
 */
package com.rennotor.ringover.ui.calllogs

import androidx.lifecycle.MutableLiveData
import usecase.UseCaseResult

internal val CallLogsFiltersViewModelImpl.storeFiltersSuccessHandler
    get() = { _: UseCaseResult ->
        (messages as MutableLiveData<Boolean>).value = true
    }
