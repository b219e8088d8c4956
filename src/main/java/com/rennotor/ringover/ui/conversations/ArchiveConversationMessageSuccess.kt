/*
 * Subscription hook for the archive request. It receives the Disposable and passes true to
 * loadingLiveData; any other argument fails the cast.
 */
package com.rennotor.ringover.ui.conversations

import io.reactivex.disposables.Disposable

class ArchiveConversationMessageSuccess(
    private val viewModel: ConversationMessagesViewModelImpl
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val res = p1 as Disposable
        viewModel.loadingLiveData.i(true)
    }
}
