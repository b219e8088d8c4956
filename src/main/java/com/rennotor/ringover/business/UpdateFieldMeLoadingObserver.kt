/*
 * Sets stateLiveData to true when the update starts, marking the view model busy; the Disposable
 * is not used.
 */
package com.rennotor.ringover.business

import io.reactivex.disposables.Disposable

/**
 * Use case updateMeUseCase is running.
 */
class UpdateFieldMeLoadingObserver(private val viewModel: MeViewModelImpl) : (Disposable) -> Unit {

    override fun invoke(result: Disposable) {
        viewModel.stateLiveData.setValue(true)
    }

}
