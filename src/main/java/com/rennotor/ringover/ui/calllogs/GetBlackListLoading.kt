/*
 * Subscribe hook for fetching the blacklist: ignores the Disposable and passes true to
 * loadingLiveData.i.
 */
package com.rennotor.ringover.ui.calllogs

import io.reactivex.disposables.Disposable

class GetBlackListLoading(
    private val viewModel: CallLogDetailsViewModelImpl,
) : (Disposable) -> Unit {

    override fun invoke(disposable: Disposable) {
        viewModel.loadingLiveData.i(true)
    }
}
