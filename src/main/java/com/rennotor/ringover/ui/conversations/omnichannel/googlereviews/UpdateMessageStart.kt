/*
 * Subscribe callback for a message update that turns the loader on. UpdateMessageError turns it
 * back off on failure.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.googlereviews

import io.reactivex.disposables.Disposable

internal class UpdateMessageStart(private val viewModel: ChannelConversationGoogleReviewsMessagesViewModelImpl): (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        viewModel.loadingLiveData.value = true
    }
}
