/*
 * Callback that receives a Disposable, ignores it, and calls i(true) on the view model's
 * errorLiveData.
 */
package com.rennotor.ringover.ui.login

import io.reactivex.disposables.Disposable as Subscription

class OAuthLoginViewModelImplObtainAccessToken1(private val viewModel: OAuthLoginViewModelImpl): (Subscription) -> Unit {
    override fun invoke(p1: Subscription) {
        viewModel.errorLiveData.i(true)
    }

}
