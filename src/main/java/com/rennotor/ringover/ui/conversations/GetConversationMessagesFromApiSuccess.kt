/*
 * Runs at subscription with the Disposable for the API message load, and passes true to
 * loadingLiveData only when withLoader is set.
 */
package com.rennotor.ringover.ui.conversations

import io.reactivex.disposables.Disposable

class GetConversationMessagesFromApiSuccess(
    private val viewModel: ConversationMessagesViewModelImpl,
    private val withLoader: Boolean
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        p1 as Disposable
        if (withLoader)
            viewModel.loadingLiveData.i(true)
    }
}
