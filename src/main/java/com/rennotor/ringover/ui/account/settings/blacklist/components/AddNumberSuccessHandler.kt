/*
 * Subscribe-time callback for adding a number: sets loadingState true when the request starts; the
 * Disposable is not used.
 */
package com.rennotor.ringover.ui.account.settings.blacklist.components

import io.reactivex.disposables.Disposable

internal class AddNumberSuccessHandler(private val viewModel: BlackListViewModel) :
    (Disposable) -> Unit {

    override fun invoke(disposable: Disposable) {
        viewModel.loadingState.value = true
    }
}
