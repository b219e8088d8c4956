package com.rennotor.ringover.ui.calllogs

import usecase.UseCaseResult

/**
 * Signals through messages that the filter load finished.
 */
internal val CallLogsFiltersViewModelImpl.getFiltersSuccessHandler
    get() = { _: UseCaseResult ->
        messages.i(true)
    }
