/*
 * Subscription hook for the device contact search; it always passes true to loadingLiveData.
 */
package com.rennotor.ringover.ui.conversations

import io.reactivex.disposables.Disposable

class GetPhoneContactLoading(
    private val viewModel: ConversationMessagesViewModelImpl
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        p1 as Disposable
        viewModel.loadingLiveData.i(true)
    }
}
