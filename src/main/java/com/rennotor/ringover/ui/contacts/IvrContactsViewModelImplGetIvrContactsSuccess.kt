/*
 * Takes the request's Disposable without using it and posts true to loadingLiveData to show the
 * loader.
 */
package com.rennotor.ringover.ui.contacts

import io.reactivex.disposables.Disposable

internal class IvrContactsViewModelImplGetIvrContactsSuccess(private val viewModel: IvrContactsViewModel):
    (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        viewModel.loadingLiveData.postValue(true)

    }
}
