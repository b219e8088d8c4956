/*
 * Subscribe-time callback for the blacklist fetch: sets loadingState to true when the request
 * starts; the Disposable is not used.
 */
package com.rennotor.ringover.ui.account.settings.blacklist

import io.reactivex.disposables.Disposable

internal class UpdateStateSuccessAction(private val viewModel: BlacklistViewModel) :
    (Disposable) -> Unit {

    override fun invoke(disposable: Disposable) {
        viewModel.loadingState.value = true
    }
}
