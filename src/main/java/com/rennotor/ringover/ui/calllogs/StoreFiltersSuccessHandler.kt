package com.rennotor.ringover.ui.calllogs

import usecase.UseCaseResult

/**
 * Signals through messages that the filters were stored.
 */
internal val CallLogsFiltersViewModelImpl.storeFiltersSuccessHandler
    get() = { _: UseCaseResult ->
        messages.i(true)
    }
