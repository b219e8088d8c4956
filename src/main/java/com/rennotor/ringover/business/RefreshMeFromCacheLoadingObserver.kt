/*
 * Marks the view model busy by setting stateLiveData to true; the Disposable it receives is
 * ignored.
 */
package com.rennotor.ringover.business

import io.reactivex.disposables.Disposable

class RefreshMeFromCacheLoadingObserver(private val viewModel: MeViewModelImpl) : (Disposable) -> Unit {

    override fun invoke(result: Disposable) {
        viewModel.stateLiveData.setValue(true)
    }

}
