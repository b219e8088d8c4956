/*
 * When the filter load succeeds, sets messages to true; the result value itself is ignored.
 */
package com.rennotor.ringover.ui.calllogs

import androidx.lifecycle.MutableLiveData
import usecase.UseCaseResult

internal val CallLogsFiltersViewModelImpl.getFiltersSuccessHandler
    get() = { _: UseCaseResult ->
        (messages as MutableLiveData<Boolean>).value = true
    }
