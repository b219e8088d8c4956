package com.rennotor.ringover.ui.calllogs

import io.reactivex.disposables.Disposable

/**
 * Raises the loading flag when loading the call log starts.
 */
class GetCallLogLoading(
    private val viewModel: CallLogDetailsViewModelImpl,
) : (Disposable) -> Unit {

    override fun invoke(disposable: Disposable) {
        viewModel.loadingLiveData.i(true)
    }
}
