/*
 * Subscribe hook for the add-to-blacklist call: ignores the Disposable and passes true to
 * loadingLiveData.i.
 */
package com.rennotor.ringover.ui.calllogs

import io.reactivex.disposables.Disposable

class AddNumberToBlackListLoading(
    private val viewModel: CallLogDetailsViewModelImpl,
) : (Disposable) -> Unit {

    override fun invoke(disposable: Disposable) {
        viewModel.loadingLiveData.i(true)
    }
}
