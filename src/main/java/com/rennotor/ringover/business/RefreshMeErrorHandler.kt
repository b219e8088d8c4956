/*
 * Handles a failed user refresh by logging it and publishing an ErrorWithMessage on
 * resultLiveData. The text carries the throwable's message, which prints as "null" when the
 * throwable has none.
 */
package com.rennotor.ringover.business

import app.logging.Loggers

/**
 * Use case getMeUseCase has failed.
 */
class RefreshMeErrorHandler(private val viewModel: MeViewModelImpl) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        val logger = Loggers.multiLogger
        logger.error("refreshMe => getMeUseCase: error: $throwable")
        viewModel.resultLiveData.setValue(ErrorWithMessage("MeViewModelImpl Error\nrefreshMe => failed, msg: ${throwable.message}"))
    }

}
